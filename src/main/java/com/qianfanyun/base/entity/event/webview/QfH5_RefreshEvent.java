package com.qianfanyun.base.entity.event.webview;

/** The page asks to be loaded again. */
public class QfH5_RefreshEvent {
    private String tag;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

}
