package messagelimit;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

/** Limited messages: the ones the server marked with a limitedStr (the notice shown instead of the text). */
public class MessageLimitUtils {
    public static boolean isLimited(QfMessage message) {
        return message.containsKey("limitedStr");
    }
}
