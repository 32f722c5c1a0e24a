package com.qianfanyun.skinlibrary.bean.config;

/**
 * The skin configuration: its base settings.
 */
public class Config {
    private BaseSetting base_setting = new BaseSetting();

    public BaseSetting getBase_setting() { return base_setting; }
    public void setBase_setting(BaseSetting base_setting) { this.base_setting = base_setting; }
}
