package event;

/**
 * Posted on pull-to-refresh of a forum board: the page of the tab with this id reloads its list.
 */
public class TabReloadEvent {
    private int tabId;

    public int getTabId() {
        return tabId;
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }
}
