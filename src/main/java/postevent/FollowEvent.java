package postevent;

/** The page asks to follow (followState 0) or unfollow (1) the thread's author. */
public class FollowEvent {
    private String tag;
    private String functionName;
    private int followState;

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
