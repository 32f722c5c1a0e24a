/*
 * Click handler for one recommended-video cell that opens the paid video detail screen for that
 * item, using the inner adapter's context.
 */
package com.pelmevex.app74590.activity.infoflowmodule;

import android.view.View;

import com.qianfanyun.base.entity.infoflowmodule.ContentPayVideoInfo;
import com.pelmevex.app74590.fragment.video.PayContentVideoDetailActivity;

import listener.NoDoubleClickListener;

public class VideoItemClickListener extends NoDoubleClickListener {
    private final RecommendVideoAdapter adapter;
    private final ContentPayVideoInfo info;

    public VideoItemClickListener(RecommendVideoAdapter adapter, ContentPayVideoInfo info) {
        super();
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // The numeric id is passed as text by concatenating an empty string.
        PayContentVideoDetailActivity.naveToActivity(adapter.getAdapterContext(), info.getId() + "");
    }
}
