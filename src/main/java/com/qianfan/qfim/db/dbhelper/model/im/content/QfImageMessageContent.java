package com.qianfan.qfim.db.dbhelper.model.im.content;

/**
 * A picture message's content (kept as json in the message's content): the picture's address on the IM
 * server (url; empty until uploaded), its file on this device (local_path: the sender's picture, or where it
 * was loaded to), its size and its cover (a smaller picture, empty when none).
 */
public class QfImageMessageContent {
    private String url = "";
    private String local_path = "";
    private int width;
    private int height;
    private String cover = "";

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getLocal_path() { return local_path; }
    public void setLocal_path(String local_path) { this.local_path = local_path; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public String getCover() { return cover; }
    public void setCover(String cover) { this.cover = cover; }
}
