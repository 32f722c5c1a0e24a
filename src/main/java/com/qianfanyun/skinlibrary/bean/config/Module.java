/*
 * Holds one main-screen tab as read from the skin config, as plain fields with getters and setters
 * and no logic of its own. The nested Cloud and the FloatEntrance field are Serializable like
 * Module itself, and bar_color is a String array, so a whole Module with its nested parts can go
 * through Java serialization. Every setter stores what it is given, null included.
 */
package com.qianfanyun.skinlibrary.bean.config;

import java.io.Serializable;

/**
 * One module of the skin config's layout: a main-screen tab (its type, its name, and the board or
 * channel it shows).
 */
public class Module implements Serializable {
    private String type;
    private String tab_name;
    /**
     * forum_id is a String while channel_id is an int, so an unset board reads null and an unset
     * channel reads 0.
     */
    private String forum_id;
    private int channel_id;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTab_name() {
        return tab_name;
    }

    public void setTab_name(String tab_name) {
        this.tab_name = tab_name;
    }

    public String getForum_id() {
        return forum_id;
    }

    public void setForum_id(String forum_id) {
        this.forum_id = forum_id;
    }

    public int getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(int channel_id) {
        this.channel_id = channel_id;
    }

    /**
     * getBar_color returns this same array, not a copy, so a caller that writes into it changes
     * the module's colours too.
     */
    private String[] bar_color;
    private int show_nav;
    private int define_direct_type;
    private String define_direct_url;
    private Cloud cloud;
    private FloatEntrance float_entrance;

    public String[] getBar_color() { return bar_color; }
    public void setBar_color(String[] bar_color) { this.bar_color = bar_color; }
    public int getShow_nav() { return show_nav; }
    public void setShow_nav(int show_nav) { this.show_nav = show_nav; }
    /** 1: the tab is a web page (define_direct_url). */
    public int getDefine_direct_type() { return define_direct_type; }
    public void setDefine_direct_type(int define_direct_type) { this.define_direct_type = define_direct_type; }
    /**
     * define_direct_url is null until it is set, so a type that expects a page must not assume it
     * is present.
     */
    public String getDefine_direct_url() { return define_direct_url; }
    public void setDefine_direct_url(String define_direct_url) { this.define_direct_url = define_direct_url; }
    public Cloud getCloud() { return cloud; }
    public void setCloud(Cloud cloud) { this.cloud = cloud; }
    public FloatEntrance getFloat_entrance() { return float_entrance; }
    public void setFloat_entrance(FloatEntrance float_entrance) { this.float_entrance = float_entrance; }

    /** A content-cloud tab: what it shows. */
    public static class Cloud implements Serializable {
        /**
         * Both fields are ints, so a cloud missing from the config's values reads target 0 and
         * content type 0.
         */
        private int target_id;
        private int content_type;

        public int getTarget_id() { return target_id; }
        public void setTarget_id(int target_id) { this.target_id = target_id; }
        public int getContent_type() { return content_type; }
        public void setContent_type(int content_type) { this.content_type = content_type; }
    }
}
