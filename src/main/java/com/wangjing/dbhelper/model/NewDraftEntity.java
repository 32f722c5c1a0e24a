/*
 * Keeps one draft record as plain fields with getters and setters. The preview fields (title,
 * content, attachType, attachUrl) are stored apart from publishJson, and nothing here keeps them
 * in step, so code that saves a draft must set both the preview and the JSON.
 */
package com.wangjing.dbhelper.model;

import java.io.Serializable;

/** A saved draft of a post: who and where it is for, its preview (title, text, first attachment) and the full page as JSON. */
public class NewDraftEntity implements Serializable {
    /**
     * draftId is a boxed Long and so can be null, unlike targetId and the int fields, which read 0
     * when unset.
     */
    private Long draftId;
    private long targetId;
    /**
     * uid and fid are held as Strings, while targetId is a long and type, attachType and
     * publishType are ints.
     */
    private String uid;
    private String title;
    private String content;
    private int type;
    private String fid;
    private String forumName;
    private int attachType;
    private String attachUrl;
    private String publishJson;
    private int publishType;

    public Long getDraftId() { return draftId; }
    public void setDraftId(Long draftId) { this.draftId = draftId; }
    public long getTargetId() { return targetId; }
    public void setTargetId(long targetId) { this.targetId = targetId; }
    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getFid() { return fid; }
    public void setFid(String fid) { this.fid = fid; }
    public String getForumName() { return forumName; }
    public void setForumName(String forumName) { this.forumName = forumName; }
    public int getAttachType() { return attachType; }
    public void setAttachType(int attachType) { this.attachType = attachType; }
    public String getAttachUrl() { return attachUrl; }
    public void setAttachUrl(String attachUrl) { this.attachUrl = attachUrl; }
    public String getPublishJson() { return publishJson; }
    public void setPublishJson(String publishJson) { this.publishJson = publishJson; }
    public int getPublishType() { return publishType; }
    public void setPublishType(int publishType) { this.publishType = publishType; }
}
