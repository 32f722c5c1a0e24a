/*
 * Holds a request to open one floor's replies: a tag plus the floor and the reply pid. Both are
 * kept as strings and set without checks.
 */
package postevent;

/** The page asks to open one floor's replies. */
public class ReplyFloorEvent {
    private String tag;
    private String floor;
    private String pid;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

}
