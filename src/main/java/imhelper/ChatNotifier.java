package imhelper;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

/** Counts the chat messages that arrive while the app is away; a start or resume clears them. */
public class ChatNotifier {
    public static final ChatNotifier INSTANCE = new ChatNotifier();
    private int unread;

    public void onNewMessage(QfMessage message) {
        unread++;
    }

    public void onStart() {
        unread = 0;
    }

    public void onResume() {
        unread = 0;
    }

    public int getUnread() { return unread; }
}
