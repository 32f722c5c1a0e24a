package com.qianfanyun.base.base.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.wedgit.QfPullRefreshRecycleView;
import com.qianfanyun.base.BaseFragment;

/**
 * A fragment that loads when it is first shown: onLazyLoad (lazyLoad) on the first resume, then
 * onFragmentResume on each later resume and onFragmentPause on each pause.
 */
public abstract class BaseLazyFragment extends BaseFragment {
    private boolean lazyLoaded;

    /**
     * These fragments bind their list, R.id.recyclerView, as a QfPullRefreshRecycleView. A layout
     * they share with an older screen that is just a refresh layout around a plain RecyclerView
     * under that id (fragment_pai24hactive, which Pai24hActiveFragment binds as such) is replaced
     * by a QfPullRefreshRecycleView under the id: the same refresh layout around a list.
     */
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        View view = super.createView(inflater, container);
        if (view instanceof SwipeRefreshLayout && view.findViewById(R.id.recyclerView) instanceof RecyclerView) {
            QfPullRefreshRecycleView list = new QfPullRefreshRecycleView(inflater.getContext());
            list.setId(R.id.recyclerView);
            list.setLayoutParams(view.getLayoutParams());
            return list;
        }
        return view;
    }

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
