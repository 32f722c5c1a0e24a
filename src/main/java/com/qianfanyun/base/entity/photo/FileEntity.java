package com.qianfanyun.base.entity.photo;

/** A picked or uploaded file (image or video): its path, size, type and upload state. */
public class FileEntity implements java.io.Serializable {
    private String path;
    private int width;
    private int height;
    private int type;
    private int uploadState;
    private String urlKey;
    private String coverImage;
    private long videoId;
    private long duration;
    private com.qianfanyun.base.entity.common.FileResponse fileResponse;
    private com.qianfanyun.base.entity.common.FileResponse coverImageResponse;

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
    /** A video's id in the device's media store. */
    public long getVideoId() { return videoId; }
    public void setVideoId(long videoId) { this.videoId = videoId; }
    /** A video's length in milliseconds. */
    public long getDuration() { return duration; }
    public void setDuration(long duration) { this.duration = duration; }
    /** The cover picture of a video. */
    public String getCoverImage() { return coverImage; }
    public void setCoverImage(String coverImage) { this.coverImage = coverImage; }
    /** What the upload of the file answered (its key and size). */
    public com.qianfanyun.base.entity.common.FileResponse getFileResponse() { return fileResponse; }
    public void setFileResponse(com.qianfanyun.base.entity.common.FileResponse fileResponse) { this.fileResponse = fileResponse; }
    public com.qianfanyun.base.entity.common.FileResponse getCoverImageResponse() { return coverImageResponse; }
    public void setCoverImageResponse(com.qianfanyun.base.entity.common.FileResponse coverImageResponse) { this.coverImageResponse = coverImageResponse; }
}
