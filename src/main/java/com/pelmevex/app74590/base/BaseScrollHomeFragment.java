/*
 * Lazy-loading base for header-scroll pages that retains its instance after the activity is
 * created. Scroll setup, scroll-to-top and refresh are left to subclasses.
 */
package com.pelmevex.app74590.base;

import android.os.Bundle;

import com.pelmevex.app74590.headerscrolllayout.HeaderScrollHelper;

public abstract class BaseScrollHomeFragment extends BaseLazyFragment implements HeaderScrollHelper.ScrollableContainer {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setRetainInstance(true);
    }

    public abstract void initScrollView();

    @Override
    public abstract void scrollToTop();

    @Override
    public abstract void refreshData();
}
