package chat;

import com.qianfan.qfim.core.ImCore;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.base.entity.pai.PaiChatEntity;

import id.UserSession;

/**
 * Sends the chat message that the server made of a greeting (say-hi) to the greeted user. The server
 * has already stored it in the conversation; here it becomes the sender's message (single chat).
 */
public class ChatSender {
    public static final ChatSender instance = new ChatSender();

    public void sendChatData(PaiChatEntity.PaiChatData data, ImCore.Listener listener) {
        QfMessage message = new QfMessage();
        message.setFrom(String.valueOf(UserSession.getInstance().getUid()));
        message.setChat_type(1);
        message.setContent(data.getMessage() == null ? "" : data.getMessage());
        if (data.getMessage() == null || data.getMessage().isEmpty()) {
            listener.onSendFail(message, -1, "empty message");
        } else {
            listener.onSendSuccess(message);
        }
    }
}
