package event;

/** A profile opened from the likes activity list changed its follow state: the list updates its row. */
public class ActiveZanEvent {
    private int position;
    private int followState;
    private int beFollowed;
    private int howLongPrivacy;
    private int whoPrivacy;
    private boolean fromZanActive;

    public boolean isFromZanActive() { return fromZanActive; }
    public void setFromZanActive(boolean fromZanActive) { this.fromZanActive = fromZanActive; }

    public int getPosition() { return position; }
    public void setPosition(int position) { this.position = position; }
    public int getFollowState() { return followState; }
    public void setFollowState(int followState) { this.followState = followState; }
    public int getBeFollowed() { return beFollowed; }
    public void setBeFollowed(int beFollowed) { this.beFollowed = beFollowed; }
    public int getHowLongPrivacy() { return howLongPrivacy; }
    public void setHowLongPrivacy(int howLongPrivacy) { this.howLongPrivacy = howLongPrivacy; }
    public int getWhoPrivacy() { return whoPrivacy; }
    public void setWhoPrivacy(int whoPrivacy) { this.whoPrivacy = whoPrivacy; }
}
