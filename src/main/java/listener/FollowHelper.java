package listener;

/**
 * Follow actions of a module row.
 */
public class FollowHelper {

    /** Told when a user leaves a module (followed) or a row is acted on. */
    public interface OnFollowListener {
        void onUserRemoved(int uid);

        void onItemAction(int id);
    }
}
