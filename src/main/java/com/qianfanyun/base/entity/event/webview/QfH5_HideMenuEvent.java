/*
 * Holds a tag, an int type and the hideMenu flag through plain accessors, with no checks. hideMenu
 * is an int, and only 1 hides the menu, so the default 0 leaves the menu shown.
 */
package com.qianfanyun.base.entity.event.webview;

/** The page hides (1) or shows the top-right menu. */
public class QfH5_HideMenuEvent {
    private String tag;
    private int type;
    private int hideMenu;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getHideMenu() {
        return hideMenu;
    }

    public void setHideMenu(int hideMenu) {
        this.hideMenu = hideMenu;
    }

}
