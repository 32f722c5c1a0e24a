/*
 * Holds a tag and an int flag with plain accessors that store values as given, so tag stays null
 * and hideOut stays 0 until set.
 */
package com.qianfanyun.base.entity.event.webview;

/** The page hides (1) the open-in-browser entry. */
public class QfH5_SetOutOpenEvent {
    private String tag;
    private int hideOut;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getHideOut() {
        return hideOut;
    }

    public void setHideOut(int hideOut) {
        this.hideOut = hideOut;
    }

}
