package loader;

import loadmore.LoadMoreListener;

/**
 * LoadMoreListener under the names some screens give it: the threshold is the preload count, and
 * loading more is enabled unless disabled.
 */
public interface LoadMoreCallback extends LoadMoreListener {
    int getThreshold();

    boolean isDisabled();

    @Override
    default int getPreloadCount() {
        return getThreshold();
    }

    @Override
    default boolean isLoadMoreEnabled() {
        return !isDisabled();
    }
}
