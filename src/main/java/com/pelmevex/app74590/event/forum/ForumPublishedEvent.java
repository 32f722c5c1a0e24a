package com.pelmevex.app74590.event.forum;

/** A reply was published (content: its blocks as JSON; status 0 shown at once). */
public class ForumPublishedEvent {
    private String tag;
    private String content;
    private int status;
    private String pid;

    public ForumPublishedEvent(String tag, String content, int status, String pid) {
        this.tag = tag;
        this.content = content;
        this.status = status;
        this.pid = pid;
    }

    public String getTag() {
        return tag;
    }

    public String getContent() {
        return content;
    }

    public int getStatus() {
        return status;
    }

    public String getPid() {
        return pid;
    }
}
