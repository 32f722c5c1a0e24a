package postevent;

/** An event of the legacy thread page. */
public class LegacyPostEvent {
    private String tag;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

}
