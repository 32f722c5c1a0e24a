package event;

/** A profile header's data changed: the new header (a PersonHeadItemEntity or its JSON). */
public class HeaderRefreshEvent {
    private final Object data;

    public HeaderRefreshEvent(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
