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

    public abstract void initFragment();

    public abstract View getContentView();

    /** The list came to its end. */
    public abstract void loadMore();

    /** The main tab was tapped again while this list showed. */
    public abstract void refreshOnReselect();

    public void onListScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int scrollState) {
    }
}
