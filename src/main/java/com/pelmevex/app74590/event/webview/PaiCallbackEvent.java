package com.pelmevex.app74590.event.webview;

/** The page's function that hears whether a post of the feed was published. */
public class PaiCallbackEvent {
    private String tag;
    private String callbackName;

    public PaiCallbackEvent(String tag, String callbackName) {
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
