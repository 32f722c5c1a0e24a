/*
 * Holds only fields with getters and setters, and nothing checks them, so a sender must set each
 * field a listener reads. from24Active and fromTotalActive tell the listener which list's row at
 * position to change. Nothing keeps the two flags exclusive, so both can be false or both true.
 */
package event;

/** Posted from a user's home page when its follow state changed and it was opened from the 24-hour or total active list (to update that list's row). */
public class ActiveSwitchEvent {
    /**
     * The row's index in the list the page was opened from; its default 0 is also a valid index,
     * so an unset position and the first row look the same.
     */
    private int position;
    private int followState;
    /**
     * Set together with fromTotalActive to pick the target list; the default false on both names
     * neither list.
     */
    private boolean from24Active;
    private boolean fromTotalActive;
    private int beFollowed;
    private int howLongPrivacy;
    private int whoPrivacy;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getFollowState() {
        return followState;
    }

    public void setFollowState(int followState) {
        this.followState = followState;
    }

    public boolean isFrom24Active() {
        return from24Active;
    }

    public void setFrom24Active(boolean from24Active) {
        this.from24Active = from24Active;
    }

    public boolean isFromTotalActive() {
        return fromTotalActive;
    }

    public void setFromTotalActive(boolean fromTotalActive) {
        this.fromTotalActive = fromTotalActive;
    }

    public int getBeFollowed() {
        return beFollowed;
    }

    public void setBeFollowed(int beFollowed) {
        this.beFollowed = beFollowed;
    }

    public int getHowLongPrivacy() {
        return howLongPrivacy;
    }

    public void setHowLongPrivacy(int howLongPrivacy) {
        this.howLongPrivacy = howLongPrivacy;
    }

    public int getWhoPrivacy() {
        return whoPrivacy;
    }

    public void setWhoPrivacy(int whoPrivacy) {
        this.whoPrivacy = whoPrivacy;
    }
}
