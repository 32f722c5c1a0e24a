/*
 * Shows a grid of videos from VideoWidgetFactory under a toolbar whose back area finishes the
 * activity. init shows the inherited loading view, then requests the grid fragment under
 * fragmentTag and places it in grid_frame. The fragment's callbacks then settle the loading view:
 * a non-empty list dismisses it, an empty one shows the empty state, and a failure shows the
 * failed state with its error code. onDestroy passes the same tag to the factory's destroy method.
 */
package com.pelmevex.app74590.activity.pangolin;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app74590.R;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.pangolin.videoandarticle.VideoMethodType;
import com.wangjing.utilslibrary.EventLogUtils;

import video.VideoFeedListener;
import video.VideoWidgetFactory;

import java.util.List;
import java.util.Map;

/**
 * Hosts the grid-video fragment from VideoWidgetFactory under a toolbar, and maps list and failure
 * callbacks onto the loading view.
 */
public class PangolinGridVideoActivity extends BaseActivity {
    /**
     * Shared by getGridVideoFragment and the destroy call in onDestroy, so both must see the same
     * value.
     */
    public String fragmentTag = "PangolinGridVideoActivity";
    @BindView(R.id.tool_bar_grid_video)
    Toolbar toolbar;

    @BindView(R.id.finish_grid_video)
    RelativeLayout rl_finish;

    @BindView(R.id.title_grid_video)
    TextView titleTv;

    @Override
    public void setAppTheme() {
        setStatusBarIconDark(false);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because binding searches it for the
        // toolbar, back area and title.
        setContentView(R.layout.activity_pangolin_gridvideo);
        ButterKnife.bind(this);
        setSlideBack();
        toolbar.setContentInsetsAbsolute(0, 0);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Shown before the fragment is requested, so that the first onListLoaded finds it showing
        // and can replace it.
        mLoadingView.showLoading(false);

        Fragment fragment = VideoWidgetFactory.getInstance().getGridVideoFragment(fragmentTag, new VideoFeedListener() {

            @Override
            public void onReady() {

            }

            @Override
            public void onLoadStart() {

            }

            @Override
            public void onClose(Map<String, Object> data) {

            }

            @Override
            public void onPageChanged(int page) {

            }

            @Override
            public void onPlay(Map<String, Object> data) {

            }

            @Override
            public void onShare(Map<String, Object> data) {

            }

            @Override
            public void onRefresh(boolean isManual) {

            }

            @Override
            public void onListLoaded(List<Map<String, Object>> list) {
                // Acts only while the loading view is still up. Example: a first list of 12 items
                // dismisses it; a later load, even an empty one, then finds it not showing and
                // changes nothing.
                if (mLoadingView != null) {
                    if (mLoadingView.isShowing()) {
                        if (list != null && list.size() > 0) {
                            mLoadingView.dismissLoadingView();
                        } else {
                            mLoadingView.showEmpty(false);
                        }
                    }
                }

            }

            @Override
            public void onFailure(int errCode, String errMsg, @Nullable Map<String, Object> data) {
                // Switches to the failed state with the callback's error code whether or not
                // loading is still showing.
                mLoadingView.showFailed(false, errCode);
            }

            @Override
            public void onComplete(Map<String, Object> data) {

            }

            @Override
            public void onDataLoaded(Map<String, Object> data) {
                // Only logs the loaded data map.
                EventLogUtils.log("===", data.toString());
            }

            @Override
            public void onCollect(Map<String, Object> data) {

            }

            @Override
            public void onVisibility(boolean visible, Map<String, Object> data) {

            }

            @Override
            public void onError(@Nullable Map<String, Object> data) {

            }

            @Override
            public void onItemChange(Map<String, Object> data) {

            }

            @Override
            public void onItemBind(Map<String, Object> data) {

            }

            @Override
            public void onItemPosition(int pos, Map<String, Object> data) {

            }

            @Override
            public void onItemClick(Map<String, Object> data) {

            }

            @Override
            public void onPause(Map<String, Object> data) {

            }

            @Override
            public void onResume(Map<String, Object> data) {

            }

            @Override
            public void onStateChanged(boolean playing, Map<String, Object> data) {

            }
        });

        // commitAllowingStateLoss lets the transaction go through even after the activity state
        // has been saved, instead of throwing.
        getSupportFragmentManager().beginTransaction().replace(R.id.grid_frame, fragment).commitAllowingStateLoss();

        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Destroys the factory's video widget for fragmentTag once the activity's own teardown in
        // super has run.
        VideoWidgetFactory.getInstance().callVideoMethod(VideoMethodType.MethodType_Destroy, fragmentTag, false);

    }
}
