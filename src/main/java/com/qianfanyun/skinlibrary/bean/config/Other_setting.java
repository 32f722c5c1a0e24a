package com.qianfanyun.skinlibrary.bean.config;

/**
 * Other settings of the skin configuration: the texts and pages of the site (copywriting).
 */
public class Other_setting {
    private Copywriting copywriting = new Copywriting();

    public Copywriting getCopywriting() { return copywriting; }
    public void setCopywriting(Copywriting copywriting) { this.copywriting = copywriting; }
}
