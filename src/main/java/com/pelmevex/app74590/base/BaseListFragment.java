package com.pelmevex.app74590.base;

import android.view.View;
import android.widget.AbsListView;

import com.qianfanyun.base.BaseFragment;

/**
 * Base of the legacy list fragments: once the views are bound, onInitialize then initFragment;
 * getContentView is the list (what scrolls).
 */
public abstract class BaseListFragment extends BaseFragment {

    @Override
    protected void init() {
        onInitialize();
        initFragment();
    }

    protected void onInitialize() {
    }

    /** Told of the list's scrolling (the host's pages). */
    public interface ListScrollCallback {
        void onListScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int position);
    }

    protected ListScrollCallback listScrollCallback;

    public void setListScrollCallback(ListScrollCallback listScrollCallback) {
        this.listScrollCallback = listScrollCallback;
    }

    public void initFragment() {
    }

    public View getContentView() {
        return null;
    }

    /** The list came to its end. */
    public void loadMore() {
    }

    /** The main tab was tapped again while this list showed. */
    public void refreshOnReselect() {
    }

    public void onListScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int scrollState) {
    }
}
