/*
 * Holds a payment's outcome as setter-filled fields, with no checks. The receiver has to compare
 * resultCode with 9000 itself, because no helper in this class does.
 */
package com.qianfanyun.base.entity.event.my;

/** The result of a payment: resultCode 9000 paid. */
public class PayResultEvent {
    private String tag;
    private String functionName;
    /**
     * resultCode reads 0 when unset, which is not the paid code 9000. resultText is free text kept
     * exactly as given.
     */
    private int resultCode;
    private String resultText;
    private int orderId;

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

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultText() {
        return resultText;
    }

    public void setResultText(String resultText) {
        this.resultText = resultText;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

}
