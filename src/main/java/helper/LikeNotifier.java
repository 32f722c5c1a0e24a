package helper;

import com.qianfanyun.base.entity.forum.ThumbsUpEntity;

import de.greenrobot.event.EventBus;

/** Tells the open screens that a thread's like changed (the server's answer, posted on the bus). */
public class LikeNotifier {
    public static void notifyLike(ThumbsUpEntity entity) {
        if (entity != null) {
            EventBus.getDefault().post(entity);
        }
    }
}
