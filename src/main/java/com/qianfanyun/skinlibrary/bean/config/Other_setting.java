package com.qianfanyun.skinlibrary.bean.config;

/**
 * Other settings of the skin configuration: the texts and pages of the site (copywriting).
 */
public class Other_setting {
    private Copywriting copywriting = new Copywriting();
    private Global_icon global_icon;

    public Copywriting getCopywriting() { return copywriting; }
    public void setCopywriting(Copywriting copywriting) { this.copywriting = copywriting; }
    public Global_icon getGlobal_icon() { return global_icon; }
    public void setGlobal_icon(Global_icon global_icon) { this.global_icon = global_icon; }
}
