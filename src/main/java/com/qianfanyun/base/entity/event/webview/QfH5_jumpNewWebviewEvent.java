/*
 * Carries two strings, a source tag and a function name, through plain accessors; neither is
 * checked or defaulted, so both read null until set.
 */
package com.qianfanyun.base.entity.event.webview;

/** The page opened another web view, which answers here. */
public class QfH5_jumpNewWebviewEvent {
    private String fromTag;
    private String functionName;

    public String getFromTag() {
        return fromTag;
    }

    public void setFromTag(String fromTag) {
        this.fromTag = fromTag;
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

}
