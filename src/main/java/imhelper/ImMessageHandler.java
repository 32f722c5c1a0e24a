package imhelper;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

/** Applies an edit of a message that the server reports (its new text). */
public class ImMessageHandler {
    public static final ImMessageHandler INSTANCE = new ImMessageHandler();

    public void handle(QfMessage message, String text) {
        message.setContent(text);
    }
}
