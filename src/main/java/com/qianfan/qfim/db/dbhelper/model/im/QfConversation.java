package com.qianfan.qfim.db.dbhelper.model.im;

import com.qianfan.qfim.core.ChatMsgDB;

import java.util.List;

/**
 * One conversation of the signed-in account (owner: its IM id): a single chat (type 1) with the user of IM
 * id target, or a group chat (type 2) of the group's IM id target. Its messages are the stored ones.
 */
public class QfConversation {
    private final String owner;
    private final String target;
    private final int type;

    public QfConversation(String owner, String target, int type) {
        this.owner = owner;
        this.target = target;
        this.type = type;
    }

    public int getType() { return type; }

    /** The user's or the group's IM id. */
    public String getTarget() { return target; }

    /** How many received messages are not read yet. */
    public int getUnreadCount() {
        int count = 0;
        for (QfMessage message : getMessageList()) {
            if (message.getDirect() == 0 && message.getHas_read() != 2) {
                count++;
            }
        }
        return count;
    }

    /** The conversation's messages as stored now, in time order (a new list on each call). */
    public List<QfMessage> getMessageList() {
        return ChatMsgDB.messages(owner, target, type);
    }

    /** Marks read every message that userId (an IM id) received in this conversation. */
    public void markAllMessageRead(String userId) {
        for (QfMessage message : ChatMsgDB.messages(userId, target, type)) {
            if (message.getDirect() == 0 && message.getHas_read() != 2) {
                message.setHas_read(2);
                ChatMsgDB.save(userId, message);
            }
        }
    }
}
