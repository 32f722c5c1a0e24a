package com.qianfanyun.skinlibrary.bean.config;

import java.util.ArrayList;
import java.util.List;

/**
 * The skin config's layout: the main screen's bottom tabs, one module each, in order.
 */
public class LayoutSetting {
    private List<Module> modules = new ArrayList<>();

    public List<Module> getModules() { return modules; }
    public void setModules(List<Module> modules) { this.modules = modules; }
}
