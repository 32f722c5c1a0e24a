package event;

/** Asks a list to redraw one row (type and position of the row). */
public class AdapterRefreshEvent {
    private boolean needRefresh;
    private int type;
    private int position;

    public AdapterRefreshEvent(boolean needRefresh, int type, int position) {
        this.needRefresh = needRefresh;
        this.type = type;
        this.position = position;
    }

    public boolean isNeedRefresh() {
        return needRefresh;
    }

    public int getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }
}
