package com.qianfanyun.skinlibrary.bean.config;

import java.io.Serializable;

/**
 * One module of the skin config's layout: a main-screen tab (its type, its name, and the board or
 * channel it shows).
 */
public class Module implements Serializable {
    private String type;
    private String tab_name;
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
}
