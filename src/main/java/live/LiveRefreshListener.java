package live;

/** Told when a live room's state changed and its page should load it again. */
public interface LiveRefreshListener {
    void onRefresh();
}
