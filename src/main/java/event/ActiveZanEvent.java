/*
 * Has the same shape as ActiveSwitchEvent, but for the likes list, with a single fromZanActive
 * flag in place of two. The fields are mutable, with getters and setters and no checks, so unset
 * ints read as 0 and the flag as false.
 */
package event;

/** Posted from a user's home page when its follow state changed and it was opened from the likes list (to update that list's row). */
public class ActiveZanEvent {
    /**
     * Index of the row to update; its default 0 is also a valid index, so an unset position and
     * the first row look the same.
     */
    private int position;
    private int followState;
    private boolean fromZanActive;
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

    public boolean isFromZanActive() {
        return fromZanActive;
    }

    public void setFromZanActive(boolean fromZanActive) {
        this.fromZanActive = fromZanActive;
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
