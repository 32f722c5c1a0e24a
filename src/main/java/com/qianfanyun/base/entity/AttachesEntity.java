/*
 * A plain holder of one attachment's addresses and pixel size; being Serializable, it can be put
 * in an Intent or Bundle to pass between screens.
 */
package com.qianfanyun.base.entity;

import java.io.Serializable;

/** A picture (or video) handed to the photo viewer: its addresses and size. */
public class AttachesEntity implements Serializable {
    /**
     * The string fields start as null, not "", so readers must check them; width and height are 0
     * until set.
     */
    private String url;
    private String big_url;
    private String video_url;
    private int width;
    private int height;

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getBig_url() { return big_url; }
    public void setBig_url(String big_url) { this.big_url = big_url; }
    public String getVideo_url() { return video_url; }
    public void setVideo_url(String video_url) { this.video_url = video_url; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
}
