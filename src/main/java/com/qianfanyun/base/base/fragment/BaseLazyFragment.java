package com.qianfanyun.base.base.fragment;

import com.qianfanyun.base.BaseFragment;

/**
 * A fragment that loads when it is first shown: onLazyLoad (lazyLoad) on the first resume, then
 * onFragmentResume on each later resume and onFragmentPause on each pause.
 */
public abstract class BaseLazyFragment extends BaseFragment {
    private boolean lazyLoaded;

    @Override
    public void onResume() {
        super.onResume();
        if (!lazyLoaded) {
            lazyLoaded = true;
            onLazyLoad();
        } else {
            onFragmentResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        onFragmentPause();
    }

    /** The first load, when the fragment is first shown. */
    public void onLazyLoad() {
        lazyLoad();
    }

    public void lazyLoad() {
    }

    public void onFragmentResume() {
    }

    public void onFragmentPause() {
    }

    /** Told when the user pulls the list to refresh it. */
    public void onPullRefresh() {
    }

    public void scrollToTopAndRefresh() {
    }
}
