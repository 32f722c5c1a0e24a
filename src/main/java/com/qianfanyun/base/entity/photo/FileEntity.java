package com.qianfanyun.base.entity.photo;

/** A picked or uploaded file (image or video): its path, size, type and upload state. */
public class FileEntity {
    private String path;
    private int width;
    private int height;
    private int type;
    private int uploadState;
    private String urlKey;

    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getUploadState() { return uploadState; }
    public void setUploadState(int uploadState) { this.uploadState = uploadState; }
    public String getUrlKey() { return urlKey; }
    public void setUrlKey(String urlKey) { this.urlKey = urlKey; }
}
