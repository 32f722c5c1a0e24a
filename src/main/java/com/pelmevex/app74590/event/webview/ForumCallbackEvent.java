package com.pelmevex.app74590.event.webview;

/** The page's function that hears whether a thread was published. */
public class ForumCallbackEvent {
    private String tag;
    private String callbackName;

    public ForumCallbackEvent(String tag, String callbackName) {
        this.tag = tag;
        this.callbackName = callbackName;
    }

    public String getTag() {
        return tag;
    }

    public String getCallbackName() {
        return callbackName;
    }
}
