package loadmore;

/**
 * What a list that loads its next page on scrolling asks its owner.
 */
public interface LoadMoreListener {
    boolean isLoading();

    /** How many rows before the end the next page starts loading. */
    int getPreloadCount();

    boolean isLoadMoreEnabled();

    boolean hasMore();

    void onLoadMore();
}
