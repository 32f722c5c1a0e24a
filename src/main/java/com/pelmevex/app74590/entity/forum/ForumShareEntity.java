/*
 * Holds what a thread page needs to share a thread and act on it. Eight values are fixed at
 * construction, and a bitmap, a favourite flag and an author id may be set later.
 */
package com.pelmevex.app74590.entity.forum;

import android.graphics.Bitmap;

/** What the legacy thread page shares: the thread, its link and text, and the viewer's favourite and rights. */
public class ForumShareEntity {
    /**
     * These eight final fields are set only by the constructor, so a different thread or link
     * needs a new instance.
     */
    private final String tid;
    private final String title;
    private final String link;
    private final String content;
    private final String image;
    private final int from;
    private final int canDelete;
    private final int fid;
    private Bitmap bitmap;
    /**
     * isCollect and authorId stay 0 until their setters run, so a reader cannot tell an unset
     * value from a set 0.
     */
    private int isCollect;
    private int authorId;

    public ForumShareEntity(String tid, String title, String link, String content, String image, int from, int canDelete, int fid) {
        this.tid = tid;
        this.title = title;
        this.link = link;
        this.content = content;
        this.image = image;
        this.from = from;
        this.canDelete = canDelete;
        this.fid = fid;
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

    public int getFrom() {
        return from;
    }

    public int getCanDelete() {
        return canDelete;
    }

    public int getFid() {
        return fid;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public int getAuthorId() {
        return authorId;
    }

    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }
}
