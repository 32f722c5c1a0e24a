/*
 * Carries only a tag string, set in the constructor and read through getTag.
 */
package com.pelmevex.app74590.event.webview;

/** The page's share status. */
public class ShareStatusEvent {
    private String tag;

    public ShareStatusEvent(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
