package event;

/** A profile opened from the 24-hour or total activity list changed its follow state: the list updates its row. */
public class ActiveSwitchEvent {
    private int position;
    private int followState;
    private int beFollowed;
    private int howLongPrivacy;
    private int whoPrivacy;
    private boolean from24Active;
    private boolean fromTotalActive;

    public boolean isFrom24Active() { return from24Active; }
    public void setFrom24Active(boolean from24Active) { this.from24Active = from24Active; }
    public boolean isFromTotalActive() { return fromTotalActive; }
    public void setFromTotalActive(boolean fromTotalActive) { this.fromTotalActive = fromTotalActive; }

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
