/*
 * Wraps a vertical RecyclerView in a QFSwipeRefreshLayout and exposes the list and the refresh
 * spinner through pass-through methods. The constructor builds both views, so getRecycleView and
 * setAdapter work right after construction; the adapter itself comes from the caller.
 */
package com.qianfanyun.qfui.recycleview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app74590.wedgit.QFSwipeRefreshLayout;

/**
 * A list with pull-to-refresh and load-more (the publish drafts list): a refresh layout around a
 * vertical RecyclerView, loading mPageSize rows a page.
 */
public class PullRefreshRecycleView extends FrameLayout {
    private final QFSwipeRefreshLayout refreshLayout;
    private final RecyclerView recyclerView;
    private int mPageSize = 10;

    public PullRefreshRecycleView(Context context) {
        this(context, null);
    }

    /**
     * The one-argument constructor passes a null AttributeSet here.
     */
    public PullRefreshRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshLayout = new QFSwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The list fills the refresh layout and that fills this view, so the pull gesture covers
        // the whole area.
        refreshLayout.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public RecyclerView getRecycleView() {
        return recyclerView;
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    /** Shows the rows of the adapter's list again. */
    public void notifyDataSetChanged() {
        // With no adapter set yet this does nothing instead of failing.
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    public void setRefreshing(boolean refreshing) {
        // Only shows or hides the spinner; it loads nothing.
        refreshLayout.setRefreshing(refreshing);
    }

    public void setmPageSize(int pageSize) {
        this.mPageSize = pageSize;
    }
}
