package com.pelmevex.app74590.base;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.wedgit.LoadingView;

/**
 * Base of the legacy main-tab fragments: initViews sets the screen up; onLazyLoad tells the first
 * time the fragment is shown, onFragmentPause each time it leaves.
 */
public abstract class BaseFragment2 extends BaseFragment {

    protected Activity activity;
    /** The loading panel under the name the feed home uses. */
    protected LoadingView loadingLayout;
    private boolean shown;

    @Override
    public void onAttach(@NonNull Context ctx) {
        super.onAttach(ctx);
        activity = requireActivity();
    }

    protected abstract void initViews();

    @Override
    protected void initData() {
        loadingLayout = loadingView;
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!shown) {
            shown = true;
            onLazyLoad();
            onFirstVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        onFragmentPause();
    }

    public void onLazyLoad() {
    }

    public void onFragmentPause() {
    }

    /** Told when the user asks to load again after a failure. */
    public void onRetry() {
    }

    /** Told when a load brought nothing. */
    public void onDataEmpty() {
    }

    /** Told the first time the fragment shows. */
    public void onFirstVisible() {
    }

    /** Told when it is hidden again. */
    public void onLazyHide() {
    }

    /** Its main tab was tapped again. */
    public void onMainTabReselected() {
    }

    /** Its title was tapped twice. */
    public void onTabReselected() {
    }
}
