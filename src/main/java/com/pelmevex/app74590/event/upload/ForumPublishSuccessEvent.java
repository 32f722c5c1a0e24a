/*
 * Holds a published thread's tid, fid and title, all set once in the constructor. With no setters,
 * every receiver of the same event reads the same values.
 */
package com.pelmevex.app74590.event.upload;

/** A thread was published. */
public class ForumPublishSuccessEvent {
    private int tid;
    private int fid;
    private String title;

    public ForumPublishSuccessEvent(int tid, int fid, String title) {
        this.tid = tid;
        this.fid = fid;
        this.title = title;
    }

    public int getTid() {
        return tid;
    }

    public int getFid() {
        return fid;
    }

    public String getTitle() {
        return title;
    }
}
