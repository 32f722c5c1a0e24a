/*
 * Carries a request from the page to reply while quoting one reply. It holds the tag, the quoted
 * reply's pid, and that reply author's uid, name and userTag. Each field is set and read through
 * plain accessors with no checks, so a field that was never set reads as null.
 */
package postevent;

/** The page asks to reply quoting one reply (pid) by a user. */
public class QuoteEvent {
    private String tag;
    private String pid;
    private String uid;
    private String userName;
    private String userTag;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserTag() {
        return userTag;
    }

    public void setUserTag(String userTag) {
        this.userTag = userTag;
    }

}
