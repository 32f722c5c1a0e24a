package com.pelmevex.app74590.event.forum;

/** The page asks to report a reply (extendId) of a user. */
public class ReportEvent {
    private String tag;
    private String userId;
    private String extendId;

    public ReportEvent(String tag, String userId, String extendId) {
        this.tag = tag;
        this.userId = userId;
        this.extendId = extendId;
    }

    public String getTag() {
        return tag;
    }

    public String getUserId() {
        return userId;
    }

    public String getExtendId() {
        return extendId;
    }
}
