package com.qianfan.qfim.core;

import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The signed-in account's conversations. */
public class ConversationManager {
    public static final ConversationManager INSTANCE = new ConversationManager();

    /** The conversation with target (a user's or a group's IM id) of chat type 1 (single) or 2 (group). */
    public QfConversation getConversation(String target, int type) {
        return new QfConversation(QfImClient.INSTANCE.getUserId(), target, type);
    }

    /** The account's conversations, the latest first: each user or group that a stored message came from or went to. */
    public List<QfConversation> getAllConversations() {
        String owner = QfImClient.INSTANCE.getUserId();
        List<QfMessage> messages = ChatMsgDB.messages(owner);
        Map<String, QfConversation> conversations = new LinkedHashMap<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            QfMessage message = messages.get(i);
            String target = message.getChat_type() == 2 || message.getDirect() == 1 ? message.getTo() : message.getFrom();
            String key = message.getChat_type() + ":" + target;
            if (message.getType() != QfMessage.TYPE_CMD && !conversations.containsKey(key)) {
                conversations.put(key, new QfConversation(owner, target, message.getChat_type()));
            }
        }
        return new ArrayList<>(conversations.values());
    }
}
