/*
 * Holds one saved photo as PhotoBackEntity lists it: its numeric id and key, three addresses and
 * its size, passed through getters and setters unchanged.
 */
package com.qianfanyun.base.entity.my;

/** A photo of the saved dating profile, as the server keeps it: key, addresses and size. */
public class PhotoBackData {
    private int id;
    private String key;
    private String url;
    /**
     * url, big_url and video_url are separate addresses, and any the server leaves out stays null.
     */
    private String big_url;
    private String video_url;
    /**
     * width and height stay 0 when not set.
     */
    private int width;
    private int height;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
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
