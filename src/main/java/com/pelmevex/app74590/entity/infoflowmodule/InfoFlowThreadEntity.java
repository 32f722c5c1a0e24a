/*
 * Holds one thread for an info-flow list as plain Serializable properties: tid, title, author,
 * replies and views counts, and a direct string.
 */
package com.pelmevex.app74590.entity.infoflowmodule;

import java.io.Serializable;

/**
 * A thread shown in an info-flow list: title, author, counts and the link that opens the post.
 */
public class InfoFlowThreadEntity implements Serializable {
    private int tid;
    private String title;
    private String author;
    /**
     * replies and views are ints that start at 0 when unset; nothing here checks them or keeps
     * them in step with the thread.
     */
    private int replies;
    private int views;
    /**
     * direct is stored as given; nothing here checks it.
     */
    private String direct;

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public int getReplies() {
        return replies;
    }

    public void setReplies(int replies) {
        this.replies = replies;
    }

    public int getViews() {
        return views;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }
}
