package com.qianfanyun.base.entity.chat;

/** One keyword of a keyword reply: its title and the colour it shows in ("#RRGGBB" or "RRGGBB"; empty: the default). */
public class KeyWordReplyEntity {
    private String title;
    private String color;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getColor() { return color; }
    public void setColor(String color) { this.color = color; }
}
