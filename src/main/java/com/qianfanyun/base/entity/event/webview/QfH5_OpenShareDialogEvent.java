package com.qianfanyun.base.entity.event.webview;

/** The page opens the share sheet. */
public class QfH5_OpenShareDialogEvent {
    private String tag;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

}
