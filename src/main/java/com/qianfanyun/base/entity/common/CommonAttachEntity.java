/*
 * Holds one attachment as plain get/set pairs, with no checks and no derived values. It implements
 * Serializable but declares no serialVersionUID, so adding or removing a field changes the default
 * one. Copies serialized from the older shape will then fail to read back.
 */
package com.qianfanyun.base.entity.common;

import java.io.Serializable;

/** An attachment of a post (picture or video): its address, original address, thumbnail, size and type (2: video). */
public class CommonAttachEntity implements Serializable {
    private String url;
    private String origin_url;
    private String thumb_url;
    /**
     * width and height are stored exactly as given, with no unit or sign check. When unset they
     * read 0, so a caller that divides by either must handle zero.
     */
    private int width;
    private int height;
    private int type;
    private String play_url;

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getOrigin_url() { return origin_url; }
    public void setOrigin_url(String origin_url) { this.origin_url = origin_url; }
    public String getThumb_url() { return thumb_url; }
    public void setThumb_url(String thumb_url) { this.thumb_url = thumb_url; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public String getPlay_url() { return play_url; }
    public void setPlay_url(String play_url) { this.play_url = play_url; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
}
