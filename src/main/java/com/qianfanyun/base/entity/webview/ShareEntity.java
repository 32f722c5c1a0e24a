/*
 * Carries one share through four constructors. Each constructor delegates to the ten-argument one
 * for the common fields and then adds its own extras. Page numbers are set only by the ten- and
 * thirteen-argument constructors; the other two pass 0 for both. User name, avatar, isUser and the
 * red packet state come only through setters after construction. The WeChat parameters are
 * transient, so a copy rebuilt by Java serialization has them null.
 */
package com.qianfanyun.base.entity.webview;

import com.pelmevex.app74590.entity.WxParams;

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
    /**
     * from and shareType are int codes supplied by the caller. No value is checked here.
     */
    private int from;
    /**
     * A thread's page position. Both are 0 when the object is built through a constructor that
     * does not take them.
     */
    private int currentPage;
    private int lastPage;
    private int shareType;
    private String direct;
    private String shareId;
    private String extra;
    private String webviewUrl;
    private String userName;
    private String userAvatar;
    private int isUser;
    private String shareUrl;
    /**
     * transient: Java serialization skips this field, so getWxParams returns null on a
     * deserialized copy while the String and int fields survive.
     */
    private transient WxParams wxParams;
    /**
     * Default 0 until setRedPacketStatus is called. No constructor sets it.
     */
    private int redPacketStatus;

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
        // Passes 0 for both page fields, then keeps the web page's share id, extra data and
        // address. shareUrl and wxParams stay null.
        this(tid, title, link, content, imageUrl, from, 0, 0, shareType, direct);
        this.shareId = shareId;
        this.extra = extra;
        this.webviewUrl = webviewUrl;
    }

    public String getShareId() {
        return shareId;
    }

    /** With the in-app share address (shareUrl), the page's extra share data and the WeChat mini-program's. */
    public ShareEntity(String tid, String title, String link, String content, String imageUrl, int from, int currentPage, int lastPage, int shareType,
                       String direct, String shareUrl, String extra, WxParams wxParams) {
        // Unlike the web-page and no-page constructors, this one keeps the page fields. It adds
        // the share address, extra data and WeChat parameters, while shareId and webviewUrl stay
        // null.
        this(tid, title, link, content, imageUrl, from, currentPage, lastPage, shareType, direct);
        this.shareUrl = shareUrl;
        this.extra = extra;
        this.wxParams = wxParams;
    }

    /** Of no page of a thread. */
    public ShareEntity(String tid, String title, String link, String content, String imageUrl, int from, int shareType, String direct) {
        // Same as the ten-argument constructor with both page fields 0. shareId, extra, shareUrl,
        // webviewUrl and wxParams all stay null.
        this(tid, title, link, content, imageUrl, from, 0, 0, shareType, direct);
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

    /**
     * imageUrl and shareType are the only constructor-set fields with setters, so they alone can
     * change after building.
     */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getFrom() {
        return from;
    }

    public String getDirect() {
        return direct;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public int getRedPacketStatus() {
        return redPacketStatus;
    }

    public void setRedPacketStatus(int redPacketStatus) {
        this.redPacketStatus = redPacketStatus;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public WxParams getWxParams() {
        return wxParams;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    /** 1: the shared thing is a user's profile page. */
    public int getIsUser() {
        return isUser;
    }

    /**
     * Reads 0 unless this setter is called. No constructor sets it.
     */
    public void setIsUser(int isUser) {
        this.isUser = isUser;
    }
}
