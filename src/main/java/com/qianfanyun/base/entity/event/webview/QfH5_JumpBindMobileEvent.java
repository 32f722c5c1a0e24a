/*
 * Reports the result of binding a phone number, with tag and functionName as Strings and
 * bindSuccess as a boolean, all through plain accessors. bindSuccess defaults to false, so an
 * event whose flag was never set reads as a failed binding.
 */
package com.qianfanyun.base.entity.event.webview;

/** The result of binding a phone number that the page asked for. */
public class QfH5_JumpBindMobileEvent {
    private String tag;
    private String functionName;
    private boolean bindSuccess;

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

    public boolean isBindSuccess() {
        return bindSuccess;
    }

    public void setBindSuccess(boolean bindSuccess) {
        this.bindSuccess = bindSuccess;
    }

}
