/*
 * Carries a page's request for a reward video as setter-filled fields: a tag, an int type stored
 * without checks, and jsCallbackName. Each field is null or 0 until it is set.
 */
package com.qianfanyun.base.entity.event.webview;

/** The page asks for a reward (inspire) video. */
public class InspireVideoEvent {
    private String tag;
    private int type;
    private String jsCallbackName;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getJsCallbackName() {
        return jsCallbackName;
    }

    public void setJsCallbackName(String jsCallbackName) {
        this.jsCallbackName = jsCallbackName;
    }

}
