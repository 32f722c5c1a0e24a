/*
 * A serializable holder of five strings, with getters and setters that store values as given; any
 * of them may be null, so readers must handle each one missing.
 */
package com.qianfanyun.base.entity.forum;

import java.io.Serializable;

/**
 * What a forum board or a column shares: title, link, description, picture and the in-app link.
 */
public class ForumPlateShareEntity implements Serializable {
    private String title;
    private String url;
    private String desc;
    private String image;
    /**
     * Kept as a raw string; nothing here parses or checks it.
     */
    private String direct;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }
}
