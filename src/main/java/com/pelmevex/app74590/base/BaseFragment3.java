package com.pelmevex.app74590.base;

import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.wedgit.LoadingView;

/**
 * Base of the fragments that wait to load until they are first shown: onLazyLoad tells them. Once
 * the views are bound the hooks run in order: onPrepare, onInit, onInitialize, initFragment; the
 * loading panel is also statusView.
 */
public abstract class BaseFragment3 extends BaseFragment {

    protected LoadingView statusView;

    public void onLazyLoad() {
    }

    @Override
    protected void init() {
        statusView = loadingView;
        onPrepare();
        onInit();
        onInitialize();
        initFragment();
    }

    public void onPrepare() {
    }

    protected void onInitialize() {
    }

    public void initFragment() {
    }

    /** The main tab was tapped again while this list showed. */
    public void refreshOnReselect() {
    }

    /** The list came to its end: the next page. */
    public void loadNextPage() {
    }

    public void scrollToTopAndRefresh() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!lazyLoaded) {
            lazyLoaded = true;
            onLazyLoad();
        }
    }

    private boolean lazyLoaded;
}
