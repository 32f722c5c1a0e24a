package com.qianfanyun.base.entity.event.pai;

/** A greeting picked in the say-hi list: to whom, which text, and the tag of the page that asked. */
public class PaiGreetEvent {
    private final int uid;
    private final int notifytext_id;
    private final String tag;

    public PaiGreetEvent(int uid, int notifytext_id, String tag) {
        this.uid = uid;
        this.notifytext_id = notifytext_id;
        this.tag = tag;
    }

    public int getUid() {
        return uid;
    }

    public int getNotifytext_id() {
        return notifytext_id;
    }

    public String getTag() {
        return tag;
    }
}
