package com.pelmevex.app74590.base.adapter.listener;

/** A legacy list adapter came to its last row while loading more is open: the next page. */
public interface OnLoadMoreListener {
    void loadNextPage();
}
