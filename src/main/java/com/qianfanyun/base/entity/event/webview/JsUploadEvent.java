/*
 * Reports the result of an upload back through setter-filled fields. jsonUrls is kept as a single
 * String rather than a list, so whoever receives the event must parse it.
 */
package com.qianfanyun.base.entity.event.webview;

/** Result of an upload the page started: state 1 done, jsonUrls the uploaded files. */
public class JsUploadEvent {
    private String tag;
    private String functionName;
    /**
     * state reads 0 when unset. This class names only the value 1, meaning done.
     */
    private int state;
    private String jsonUrls;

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

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getJsonUrls() {
        return jsonUrls;
    }

    public void setJsonUrls(String jsonUrls) {
        this.jsonUrls = jsonUrls;
    }

}
