package com.qianfanyun.base.entity;

/**
 * The envelope of every answer of the app's server: {"ret": 0, "text": "", "data": ...}.
 * ret 0 is success; any other ret is an answer that the caller handles (HttpCallback.onOtherRet).
 */
public class BaseEntity<T> {
    private int ret;
    private String text;
    private T data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
