/*
 * Holds the three settings groups of the skin configuration. Each group is created with its
 * defaults, so a key missing from the parsed JSON leaves that group in place rather than null.
 */
package com.qianfanyun.skinlibrary.bean.config;

/**
 * The skin configuration: its base settings.
 */
public class Config {
    private BaseSetting base_setting = new BaseSetting();

    public BaseSetting getBase_setting() { return base_setting; }
    public void setBase_setting(BaseSetting base_setting) { this.base_setting = base_setting; }

    /**
     * Each getter returns the same held object, so changes to it are seen by every later caller.
     */
    private Other_setting other_setting = new Other_setting();

    public Other_setting getOther_setting() { return other_setting; }
    public void setOther_setting(Other_setting other_setting) { this.other_setting = other_setting; }

    private LayoutSetting layout_setting = new LayoutSetting();

    public LayoutSetting getLayout_setting() { return layout_setting; }
    public void setLayout_setting(LayoutSetting layout_setting) { this.layout_setting = layout_setting; }
}
