package circletask;

/** The circle tasks' state changed. */
public class CircleTaskInfoEvent {
    private String tag;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

}
