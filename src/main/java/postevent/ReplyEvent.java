package postevent;

/** The page asks to open the reply composer. */
public class ReplyEvent {
    private String tag;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

}
