package com.qianfanyun.base.entity.webview;

import java.io.Serializable;

/**
 * What is shared: id of the shared thing, title, link, text, picture, where it is shared from, and
 * the in-app link.
 */
public class ShareEntity implements Serializable {
    private String tid;
    private String title;
    private String link;
    private String content;
    private String imageUrl;
    private int from;
    private int currentPage;
    private int lastPage;
    private int shareType;
    private String direct;

    public ShareEntity(String tid, String title, String link, String content, String imageUrl, int from, int currentPage, int lastPage, int shareType, String direct) {
        this.tid = tid;
        this.title = title;
        this.link = link;
        this.content = content;
        this.imageUrl = imageUrl;
        this.from = from;
        this.currentPage = currentPage;
        this.lastPage = lastPage;
        this.shareType = shareType;
        this.direct = direct;
    }

    public String getTid() {
        return tid;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getContent() {
        return content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getFrom() {
        return from;
    }

    public String getDirect() {
        return direct;
    }
}
