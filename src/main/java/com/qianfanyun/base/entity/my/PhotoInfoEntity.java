/*
 * Holds one photo of a dating profile, either already on the server (id, key and addresses) or
 * being added from the device (loaclUrl and localVideo). Because it is Serializable, the whole
 * object can be written out and read back as one.
 */
package com.qianfanyun.base.entity.my;

import java.io.Serializable;

/**
 * A photo of a dating profile: its addresses and size, its place in the album (sort), and how it is
 * shown (maskStatus 1 masked, 2 profile incomplete, 3 in full); a photo being added has a local path.
 */
public class PhotoInfoEntity implements Serializable {
    private int id;
    private String key;
    private String url;
    private String big_url;
    private String video_url;
    /**
     * The device path of a photo being added; null until set.
     */
    private String loaclUrl;
    /**
     * False until set, so a photo counts as a local video only when a caller marks it.
     */
    private boolean localVideo;
    private int width;
    private int height;
    private int type;
    /**
     * type, sort and status are all 0 until set.
     */
    private int sort;
    private int status;
    /**
     * 0 until set, which is none of the three listed states, so a reader must handle it.
     */
    private int maskStatus;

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
    public String getLoaclUrl() { return loaclUrl; }
    public void setLoaclUrl(String loaclUrl) { this.loaclUrl = loaclUrl; }
    public boolean isLocalVideo() { return localVideo; }
    public void setLocalVideo(boolean localVideo) { this.localVideo = localVideo; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getSort() { return sort; }
    public void setSort(int sort) { this.sort = sort; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public int getMaskStatus() { return maskStatus; }
    public void setMaskStatus(int maskStatus) { this.maskStatus = maskStatus; }
}
