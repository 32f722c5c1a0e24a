/*
 * Carries a red packet that a page added, as three String fields set and read through plain
 * accessors. order_id and package_id stay strings, so no parsing or range check happens here, and
 * each one reads null until it is set.
 */
package com.qianfanyun.base.entity.event.pai;

/** A red packet the page added. */
public class JsAddRedPacketEvent {
    private String funcationName;
    private String order_id;
    private String package_id;

    public String getFuncationName() {
        return funcationName;
    }

    public void setFuncationName(String funcationName) {
        this.funcationName = funcationName;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getPackage_id() {
        return package_id;
    }

    public void setPackage_id(String package_id) {
        this.package_id = package_id;
    }

}
