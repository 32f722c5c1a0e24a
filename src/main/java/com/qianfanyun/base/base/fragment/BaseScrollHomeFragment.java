package com.qianfanyun.base.base.fragment;

import android.view.View;

import com.qianfanyun.base.BaseFragment;

/**
 * Base of the home lists that sit under a scrolling header: getScrollView is what scrolls; the
 * host tells them to load lazily, clear, reload, or go back to the top and refresh.
 */
public abstract class BaseScrollHomeFragment extends BaseFragment {

    public abstract void lazyLoad();

    public abstract void clearData();

    public abstract void reloadData();

    public abstract void scrollToTopAndRefresh();

    public abstract View getScrollView();
}
