/*
 * Holds the outcome of giving a gift as setter-filled fields, with no checks. tag and
 * jsCallbackName are plain strings that the receiver uses as given, and displayEntity carries a
 * GiftDisplayEntity as it was set.
 */
package com.qianfanyun.base.entity.event.gift;

import com.pelmevex.app74590.entity.gift.GiftDisplayEntity;

/** The result of giving a gift. */
public class GiftResultEvent {
    private String tag;
    private String jsCallbackName;
    /**
     * isSuccess is an int, not a boolean. It reads 0 when unset, and this class defines no other
     * value for it.
     */
    private int isSuccess;
    /**
     * orderId stays 0 when no order was set.
     */
    private int orderId;
    private GiftDisplayEntity displayEntity;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getJsCallbackName() {
        return jsCallbackName;
    }

    public void setJsCallbackName(String jsCallbackName) {
        this.jsCallbackName = jsCallbackName;
    }

    public int getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(int isSuccess) {
        this.isSuccess = isSuccess;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public GiftDisplayEntity getDisplayEntity() {
        return displayEntity;
    }

    public void setDisplayEntity(GiftDisplayEntity displayEntity) {
        this.displayEntity = displayEntity;
    }

}
