/*
 * Carries a page's request to pick an address as three Strings: tag, functionName and id, through
 * plain accessors. id is a String, so it is passed along unparsed, and it reads null until it is
 * set.
 */
package com.qianfanyun.base.entity.event.webview;

/** The page asks to pick an address. */
public class QfH5_AddressEvent {
    private String tag;
    private String functionName;
    private String id;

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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
