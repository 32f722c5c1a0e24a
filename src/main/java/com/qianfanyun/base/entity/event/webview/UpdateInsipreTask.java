package com.qianfanyun.base.entity.event.webview;

/** The reward (inspire) video tasks changed. */
public class UpdateInsipreTask {
    private String tag;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

}
