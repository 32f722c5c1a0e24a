package event;

/**
 * Posted when the tag of a channel column is tapped: the column with that tag reloads.
 */
public class TagEvent {
    private final Object tag;

    public TagEvent(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }
}
