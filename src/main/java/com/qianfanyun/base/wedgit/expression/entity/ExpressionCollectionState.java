package com.qianfanyun.base.wedgit.expression.entity;

/** Whether a picture is among the user's collected expressions: status 1 collected, 0 not. */
public class ExpressionCollectionState {
    private int status;

    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
}
