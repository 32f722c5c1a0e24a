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
    private String shareId;
    private String extra;
    private String webviewUrl;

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

    /** A share from a web page (the shop's share button): its share id, and the page's address. */
    public ShareEntity(String tid, String title, String link, String content, String imageUrl, int from, int shareType, String direct, String shareId, String extra, String webviewUrl) {
        this(tid, title, link, content, imageUrl, from, 0, 0, shareType, direct);
        this.shareId = shareId;
        this.extra = extra;
        this.webviewUrl = webviewUrl;
    }

    public String getShareId() {
        return shareId;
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
