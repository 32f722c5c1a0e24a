package messagecheck;

import com.alibaba.fastjson.JSON;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

/** Which messages the chat shows as plain text rows whatever their type. */
public class MessageChecker {
    /**
     * A picture, voice, video or location message whose content is not its content object's json (a
     * client that sent it as text, e.g. "[图片]") is shown as its text.
     */
    public static boolean isShownAsText(QfMessage message) {
        if (message.getType() < QfMessage.TYPE_IMAGE || message.getType() > QfMessage.TYPE_LOCATION) {
            return false;
        }
        try {
            return !(JSON.parse(message.getContent()) instanceof com.alibaba.fastjson.JSONObject);
        } catch (RuntimeException e) {
            return true;
        }
    }
}
