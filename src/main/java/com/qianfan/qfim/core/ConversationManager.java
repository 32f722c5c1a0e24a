package com.qianfan.qfim.core;

import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;

/** The signed-in account's conversations. */
public class ConversationManager {
    public static final ConversationManager INSTANCE = new ConversationManager();

    /** The conversation with target (a user's or a group's IM id) of chat type 1 (single) or 2 (group). */
    public QfConversation getConversation(String target, int type) {
        return new QfConversation(QfImClient.INSTANCE.getUserId(), target, type);
    }
}
