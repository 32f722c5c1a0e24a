package com.qianfan.qfim.db.dbhelper.model.im.content;

/** A text message's content: its text (the message's content as it is). */
public class QfTextMessageContent {
    private final String messageText;

    public QfTextMessageContent(String messageText) {
        this.messageText = messageText;
    }

    public String getMessageText() { return messageText; }
}
