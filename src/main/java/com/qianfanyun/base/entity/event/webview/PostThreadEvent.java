/*
 * Carries a page's request to publish a thread as two String fields, tag and functionName. Both
 * are set and read through plain accessors with no checks.
 */
package com.qianfanyun.base.entity.event.webview;

/** The page asks to publish a thread. */
public class PostThreadEvent {
    private String tag;
    private String functionName;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

}
