package com.pelmevex.app74590.base;

import com.qianfanyun.base.BaseFragment;

/**
 * Base of the fragments that wait to load until they are first shown: onLazyLoad tells them.
 */
public abstract class BaseFragment3 extends BaseFragment {

    public abstract void onLazyLoad();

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
