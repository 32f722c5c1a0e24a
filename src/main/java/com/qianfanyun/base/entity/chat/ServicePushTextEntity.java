package com.qianfanyun.base.entity.chat;

/** A service push message's text row (the message's "showData" ext, parsed by fastjson). */
public class ServicePushTextEntity {
    private String content;

    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
}
