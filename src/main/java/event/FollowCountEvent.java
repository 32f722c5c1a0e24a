package event;

/** Posted when the user followed (1) or unfollowed (0) another user: the follow counts change. */
public class FollowCountEvent {
    private final int uid;
    private final int followState;

    public FollowCountEvent(int uid, int followState) {
        this.uid = uid;
        this.followState = followState;
    }

    public int getUid() {
        return uid;
    }

    public int getFollowState() {
        return followState;
    }
}
