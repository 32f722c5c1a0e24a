package chat;

import com.qianfan.qfim.core.ImCore;
import com.qianfan.qfim.core.QfImClient;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.base.entity.pai.PaiChatEntity;

import id.UserSession;

/**
 * Sends the chat message that the server made of a greeting (say-hi) to the greeted user (single chat,
 * ext to_uid) through the IM client.
 */
public class ChatSender {
    public static final ChatSender instance = new ChatSender();

    public void sendChatData(PaiChatEntity.PaiChatData data, ImCore.Listener listener) {
        QfMessage message = new QfMessage();
        message.setFrom(String.valueOf(UserSession.getInstance().getUid()));
        message.setChat_type(1);
        message.setContent(data.getMessage() == null ? "" : data.getMessage());
        if (data.getMessage() == null || data.getMessage().isEmpty()) {
            listener.onSendFail(message, -1, "消息为空");
        } else {
            try {
                message.getExt().put("to_uid", String.valueOf(data.getUid()));
            } catch (org.json.JSONException e) {
                throw new IllegalStateException(e);
            }
            QfImClient.INSTANCE.sendMessage(message, listener);
        }
    }
}
