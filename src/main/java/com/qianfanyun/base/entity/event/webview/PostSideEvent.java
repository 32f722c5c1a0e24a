package com.qianfanyun.base.entity.event.webview;

/** The page asks for the side menu of the thread. */
public class PostSideEvent {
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
