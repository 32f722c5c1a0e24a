package com.pelmevex.app74590.fragment;

import android.os.Bundle;
import android.view.View;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.fragment.pai.NewDetailVideoFragment;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;
import com.qianfanyun.skinlibrary.bean.config.Module;

/**
 * The short-video tab (module tiny_video): the short-video pager (NewDetailVideoFragment) as a main-screen
 * tab, all the video items newest first; a tab has no screen to go back from, so the pager's back is hidden.
 */
public class ShortVideoFragment extends BaseHomeFragment {

    public static ShortVideoFragment newInstance(int from) {
        Bundle args = new Bundle();
        args.putInt("from", from);
        ShortVideoFragment fragment = new ShortVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_detail;
    }

    @Override
    public void initModule(Module module) {
        NewDetailVideoFragment pager = (NewDetailVideoFragment) getChildFragmentManager().findFragmentById(R.id.fl_video_detail);
        if (pager == null) {
            pager = new NewDetailVideoFragment();
            pager.setArguments(getArguments());
            getChildFragmentManager().beginTransaction().replace(R.id.fl_video_detail, pager).commitNow();
        }
    }

    /** The tab's first showing: the pager's views are made by then. */
    @Override
    public void loadLazyData() {
        ((NewDetailVideoFragment) getChildFragmentManager().findFragmentById(R.id.fl_video_detail)).flBack.setVisibility(View.GONE);
    }

    @Override
    public void onPageShown() {
    }

    @Override
    public void onPageHidden() {
    }

    @Override
    public void refreshPage() {
    }
}
