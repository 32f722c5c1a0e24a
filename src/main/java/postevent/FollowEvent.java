package postevent;

/** The page asks to follow (followState 0) or unfollow (1) the thread's author. */
public class FollowEvent {
    private String tag;
    private String functionName;
    private int followState;
    private String uid;
    private boolean fromOtherPage;

    public FollowEvent() {
    }

    /** A page followed (1) or unfollowed (0) uid; fromOtherPage: the page that hears it did not. */
    public FollowEvent(String uid, int followState, boolean fromOtherPage) {
        this.uid = uid;
        this.followState = followState;
        this.fromOtherPage = fromOtherPage;
    }

    public String getUid() {
        return uid;
    }

    public boolean isFromOtherPage() {
        return fromOtherPage;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public int getFollowState() {
        return followState;
    }

    public void setFollowState(int followState) {
        this.followState = followState;
    }

}
