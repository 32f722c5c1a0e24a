package com.qianfanyun.base.entity.forum;

import java.io.Serializable;

/**
 * A board tab of the home feed: its title and the link that opens the board.
 */
public class ForumTabEntity implements Serializable {
    private String tab_info;
    private String direct;

    public String getTab_info() {
        return tab_info;
    }

    public void setTab_info(String tab_info) {
        this.tab_info = tab_info;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }
}
