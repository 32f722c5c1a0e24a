package com.pelmevex.app74590.event.webview;

/** The page hides (hideState 1) or shows the share and collect buttons (type 2). */
public class ShareVisibilityEvent {
    private String tag;
    private int type;
    private int hideState;

    public ShareVisibilityEvent(String tag, int type, int hideState) {
        this.tag = tag;
        this.type = type;
        this.hideState = hideState;
    }

    public String getTag() {
        return tag;
    }

    public int getType() {
        return type;
    }

    public int getHideState() {
        return hideState;
    }
}
