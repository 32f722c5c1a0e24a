package com.qianfanyun.base.entity;

/**
 * The envelope of every answer of the app's server: {"ret": 0, "text": "", "data": ...}.
 * ret 0 is success; any other ret is an answer that the caller handles (HttpCallback.onOtherRet).
 * The message (text) of such an answer is shown once: by the caller that reads it, else by NetErrorHandler.
 */
public class BaseEntity<T> {
    private int ret;
    private String text;
    private T data;
    /** Whether a caller has read the message (to show it itself). */
    private transient boolean textRead;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getText() {
        textRead = true;
        return text;
    }

    /** The caller shows the refusal in its own words: NetErrorHandler does not show the message. */
    public void setTextShown() {
        textRead = true;
    }

    /** The message while no caller has read it (the app then shows it: NetErrorHandler), else "". */
    public String unreadText() {
        return textRead || text == null ? "" : text;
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
