package com.qianfanyun.base.entity.chat;

/** A service push message's picture row (the message's "showData" ext, parsed by fastjson). */
public class ServicePushImageEntity {
    private String icon;
    private int width;
    private int height;

    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
}
