/*
 * Lazy-loading base that defers loadData until the fragment is both attached to an activity and
 * first shown to the user. Later resume, pause and visibility changes become onVisible and
 * onInvisible hooks. tryLoadData is called from onActivityCreated and from the first visible hint.
 * The first of these calls only sets firstLoaded and the second one loads, so it does not matter
 * which event comes first.
 */
package com.pelmevex.app74590.base;

import android.os.Bundle;

import com.qianfanyun.base.BaseFragment;

public abstract class BaseLazyFragment extends BaseFragment {
    public boolean skipFirstResume = true;
    public boolean firstVisible = true;
    public boolean firstLoaded;
    public boolean firstHidden = true;
    public boolean lazyEnabled = true;
    public boolean needRefresh = false;

    public abstract void loadData();

    public synchronized void tryLoadData() {
        if (firstLoaded) {
            if (getActivity() != null) {
                if (lazyEnabled) {
                    needRefresh = false;
                    loadData();
                }
            }
        } else {
            firstLoaded = true;
        }
    }

    public void setLazyEnabled(boolean enabled) {
        this.lazyEnabled = enabled;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tryLoadData();
        // With lazy loading off, data loads right away here, because tryLoadData skips loadData in
        // that case.
        if ((!lazyEnabled)) {
            loadData();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the flags so that a recreated fragment repeats the first-visible handshake.
        skipFirstResume = true;
        firstVisible = true;
        firstLoaded = false;
        firstHidden = true;
        needRefresh = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint())
            onInvisible();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume follows creation and is skipped, so onVisible does not fire on top of
        // the initial load.
        if (skipFirstResume) {
            skipFirstResume = false;
            return;
        }
        if (getUserVisibleHint())
            onVisible();
        needRefresh = false;
    }

    public void onVisible() {

    }

    public void onInvisible() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (firstVisible) {
                firstVisible = false;
                tryLoadData();
            } else {
                onVisible();
            }
        } else {
            if(firstHidden){
                firstHidden = false;
                onFirstHidden();
            }else{
                onInvisible();
            }

        }
    }

    public void onFirstHidden() {

    }
}
