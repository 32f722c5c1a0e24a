/*
 * Carries a tag and an int flag through plain accessors; nothing checks the flag, so any int
 * passes through, and it reads 0 until set.
 */
package com.qianfanyun.base.entity.event.webview;

/** The page hides (1) the share entry. */
public class QfH5_SetSharableEvent {
    private String tag;
    private int hide;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getHide() {
        return hide;
    }

    public void setHide(int hide) {
        this.hide = hide;
    }

}
