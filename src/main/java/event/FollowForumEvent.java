/*
 * A mutable holder for a board follow change: status and fid give the board and its new state, and
 * name and logo describe it. fromAllPlat and childPlatIndex say where the change came from. No
 * field is checked; strings default to null and ints to 0, so a 0 childPlatIndex looks the same
 * set or unset.
 */
package event;

/** A board was followed (status 1) or left (0): its id, name and logo, and where it was followed from. */
public class FollowForumEvent {
    private int status;
    private boolean fromAllPlat;
    private int fid;
    private String name;
    private String logo;
    private int childPlatIndex;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isFromAllPlat() {
        return fromAllPlat;
    }

    public void setFromAllPlat(boolean fromAllPlat) {
        this.fromAllPlat = fromAllPlat;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getChildPlatIndex() {
        return childPlatIndex;
    }

    public void setChildPlatIndex(int childPlatIndex) {
        this.childPlatIndex = childPlatIndex;
    }
}
