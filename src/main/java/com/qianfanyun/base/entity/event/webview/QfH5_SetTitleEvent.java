/*
 * Pairs a tag with a title string; both are stored and returned unchanged and start null, so a
 * reader must handle a title that was never set.
 */
package com.qianfanyun.base.entity.event.webview;

/** The page sets the screen title. */
public class QfH5_SetTitleEvent {
    private String tag;
    private String title;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
