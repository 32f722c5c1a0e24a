package com.qianfanyun.base.entity.event.pai;

/**
 * Asks the screen of a topic (side id) to open its reply box: type "comment" answers the comment
 * replyId by replyUsername.
 */
public class ReplyInfoEvent {
    private final int sideId;
    private final int replyId;
    private final String replyUsername;
    private final String type;

    public ReplyInfoEvent(int sideId, int replyId, String replyUsername, String type) {
        this.sideId = sideId;
        this.replyId = replyId;
        this.replyUsername = replyUsername;
        this.type = type;
    }

    public int getSideId() {
        return sideId;
    }

    public int getReplyId() {
        return replyId;
    }

    public String getReplyUsername() {
        return replyUsername;
    }

    public String getType() {
        return type;
    }
}
