/*
 * Reports a sent thread reply as a mutable set of fields, filled by setters and read by whoever
 * receives the event. No field is required, so each one left unset reads as null.
 */
package com.qianfanyun.base.entity.event.forum;

import com.qianfanyun.base.entity.forum.TaskReplyInfoEntity;

/** A reply to a thread (tag: the thread id) was sent. */
public class ForumReplySuccessEvent {
    private String tag;
    /**
     * pid is kept as a String, like tag, so it is passed along without any numeric parsing or
     * range check.
     */
    private String pid;
    private String replyContent;
    private String reply_username;
    private String reply_avatar;
    /**
     * task_reply_info holds a TaskReplyInfoEntity exactly as it was set. It is null when the
     * sender set none.
     */
    private TaskReplyInfoEntity task_reply_info;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public String getReply_username() {
        return reply_username;
    }

    public void setReply_username(String reply_username) {
        this.reply_username = reply_username;
    }

    public String getReply_avatar() {
        return reply_avatar;
    }

    public void setReply_avatar(String reply_avatar) {
        this.reply_avatar = reply_avatar;
    }

    public TaskReplyInfoEntity getTask_reply_info() {
        return task_reply_info;
    }

    public void setTask_reply_info(TaskReplyInfoEntity task_reply_info) {
        this.task_reply_info = task_reply_info;
    }

}
