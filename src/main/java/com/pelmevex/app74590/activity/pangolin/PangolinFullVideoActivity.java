/*
 * Fills the screen with a video fragment obtained from VideoWidgetFactory and placed in
 * draw_style1_frame. The tag used to create the fragment is passed again in onDestroy to run the
 * factory's destroy method, so that one tag ties the fragment to its teardown. Of all the listener
 * callbacks, only onDataLoaded does anything: it logs what was loaded. The saved-state bundle
 * drops the fragment state, so a recreated activity builds the fragment anew in init.
 */
package com.pelmevex.app74590.activity.pangolin;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pelmevex.app74590.R;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.pangolin.videoandarticle.VideoMethodType;
import com.wangjing.utilslibrary.EventLogUtils;

import video.VideoFeedListener;
import video.VideoWidgetFactory;

import java.util.List;
import java.util.Map;

/**
 * Hosts the draw-video fragment from VideoWidgetFactory, keyed by fragmentTag.
 */
public class PangolinFullVideoActivity extends BaseActivity {
    /**
     * Must keep the same value between creating the fragment in init and the destroy call in
     * onDestroy; otherwise the destroy would address a different tag.
     */
    public String fragmentTag = "PangolinFullVideoActivity";

    @Override
    public void setAppTheme() {
        setStatusBarIconDark(false);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pangolin_fullvideo);
        setSlideBack();

        Fragment fragment = VideoWidgetFactory.getInstance().getDrawVideoFragment(fragmentTag, false, false, new VideoFeedListener() {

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

            }

            @Override
            public void onFailure(int errCode, String errMsg, @Nullable Map<String, Object> data) {

            }

            @Override
            public void onComplete(Map<String, Object> data) {

            }

            @Override
            public void onDataLoaded(Map<String, Object> data) {
                // Logs the whole data map first, then the cover_list entry by itself.
                EventLogUtils.log("===1", data.toString());
                EventLogUtils.log("===2", data.get("cover_list").toString());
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

        // replace swaps out any fragment already in draw_style1_frame. commitAllowingStateLoss
        // still commits after the activity state has been saved, where a plain commit would throw
        // an IllegalStateException.
        getSupportFragmentManager().beginTransaction().replace(R.id.draw_style1_frame, fragment).commitAllowingStateLoss();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // super writes the fragment state first, and the key is overwritten with null only after
        // that. In the reverse order, super would put the state back.
        super.onSaveInstanceState(outState);

        //不保存Fragment状态，防止重建时重复创建Fragment
        outState.putParcelable("android:support:fragments", null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Runs after super.onDestroy and tells the factory to destroy the video widget for the
        // same fragmentTag that created it.
        VideoWidgetFactory.getInstance().callVideoMethod(VideoMethodType.MethodType_Destroy, fragmentTag, false);

    }
}
