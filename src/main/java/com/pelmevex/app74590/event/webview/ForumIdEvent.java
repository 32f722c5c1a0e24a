/*
 * Carries a tag, a callback function name and a board id, all as strings set in the constructor.
 * The id is kept as text and is not parsed into a number here.
 */
package com.pelmevex.app74590.event.webview;

/** The page asks for a board's id; callbackName hears it. */
public class ForumIdEvent {
    private String tag;
    private String callbackName;
    private String id;

    public ForumIdEvent(String tag, String callbackName, String id) {
        this.tag = tag;
        this.callbackName = callbackName;
        this.id = id;
    }

    public String getTag() {
        return tag;
    }

    public String getCallbackName() {
        return callbackName;
    }

    public String getId() {
        return id;
    }
}
