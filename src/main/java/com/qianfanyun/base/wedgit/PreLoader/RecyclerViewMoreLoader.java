package com.qianfanyun.base.wedgit.PreLoader;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import loadmore.LoadMoreListener;

/**
 * Starts loading the next page when a scrolled list comes within the preload count of its end,
 * unless a load runs, loading more is off, or there is no more.
 */
public class RecyclerViewMoreLoader extends RecyclerView.OnScrollListener {

    private final LoadMoreListener listener;

    public RecyclerViewMoreLoader(LoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager) || recyclerView.getAdapter() == null) {
            return;
        }
        int last = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        int count = recyclerView.getAdapter().getItemCount();
        if (listener.isLoadMoreEnabled() && listener.hasMore() && !listener.isLoading()
                && last >= 0 && last >= count - 1 - listener.getPreloadCount()) {
            listener.onLoadMore();
        }
    }
}
