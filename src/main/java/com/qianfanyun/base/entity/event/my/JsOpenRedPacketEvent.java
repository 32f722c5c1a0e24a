package com.qianfanyun.base.entity.event.my;

/** The result of opening a red packet the page asked for. */
public class JsOpenRedPacketEvent {
    private String functionName;

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public int open;
    public String err;
    public Object object;

}
