package com.pelmevex.app74590.fragment.pangolin;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.pangolin.NovelActivity;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;
import com.qianfanyun.skinlibrary.bean.config.Module;

import novel.NovelManager;
import video.VideoWidgetFactory;

/**
 * The cloud tab (module cloud): the content SDK's page that the module's cloud names (target_id and
 * content_type, as a content tab, TopNovelOrVideoFragment, reads them): 1 the novel page, 2 the video
 * player (content_type 1) or the video grid, 3 the paged news (content_type 1) or the news feed. A web page
 * has no address in the module, so another target shows nothing.
 */
public class BottomNovelOrVideoFragment extends BaseHomeFragment {
    private static final String TAG = "BottomNovelOrVideoFragment";

    public static BottomNovelOrVideoFragment newInstance(Bundle args) {
        BottomNovelOrVideoFragment fragment = new BottomNovelOrVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pangolin_novel_or_video;
    }

    @Override
    public void initModule(Module module) {
        if (getChildFragmentManager().findFragmentById(R.id.fragment_container) != null) {
            return;
        }
        int contentType = requireArguments().getInt("content_type");
        Fragment page;
        switch (requireArguments().getInt("target_id")) {
            case 1:
                NovelActivity.showDisclaimer(context);
                page = NovelManager.getInstance().getNovelFragment();
                break;
            case 2:
                page = contentType == 1 ? VideoWidgetFactory.getInstance().getVideoFragment(TAG, true, true, null)
                        : VideoWidgetFactory.getInstance().getGridVideoFragment(TAG, (contentsdk.VideoWidgetListener) null);
                break;
            case 3:
                page = contentType == 1 ? VideoWidgetFactory.getInstance().getPageFragment(TAG)
                        : VideoWidgetFactory.getInstance().getFeedFragment(TAG);
                break;
            default:
                return;
        }
        getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, page).commitNow();
    }

    @Override
    public void loadLazyData() {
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        VideoWidgetFactory.getInstance().release(TAG);
    }
}
