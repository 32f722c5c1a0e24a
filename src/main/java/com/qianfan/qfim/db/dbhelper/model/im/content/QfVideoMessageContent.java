package com.qianfan.qfim.db.dbhelper.model.im.content;

/**
 * A video message's content (kept as json in the message's content): the video's and its cover picture's
 * addresses on the IM server (url, cover), their files on this device (local_path, local_cover), its size
 * in pixels, its length in seconds and its file size in bytes.
 */
public class QfVideoMessageContent {
    private String url = "";
    private String cover = "";
    private String local_path = "";
    private String local_cover = "";
    private int width;
    private int height;
    private int length;
    private long size;

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getCover() { return cover; }
    public void setCover(String cover) { this.cover = cover; }
    public String getLocal_path() { return local_path; }
    public void setLocal_path(String local_path) { this.local_path = local_path; }
    public String getLocal_cover() { return local_cover; }
    public void setLocal_cover(String local_cover) { this.local_cover = local_cover; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public int getLength() { return length; }
    public void setLength(int length) { this.length = length; }
    public long getSize() { return size; }
    public void setSize(long size) { this.size = size; }
}
