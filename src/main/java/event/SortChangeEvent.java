package event;

/**
 * Posted when a sort order is picked in a forum board's filter popup, for the tab at tabPosition.
 */
public class SortChangeEvent {
    private final int tabPosition;
    private final int sortId;

    public SortChangeEvent(int tabPosition, int sortId) {
        this.tabPosition = tabPosition;
        this.sortId = sortId;
    }

    public int getTabPosition() {
        return tabPosition;
    }

    public int getSortId() {
        return sortId;
    }
}
