/*
 * Click handler for one grid cell. It opens the paid-video detail screen for its video's id, using
 * the owning PayVideoListAdapter's context through that adapter's static accessor.
 */
package com.pelmevex.app74590.activity.infoflowmodule;

import android.view.View;

import com.pelmevex.app74590.fragment.video.PayContentVideoDetailActivity;
import com.qianfanyun.base.entity.infoflowmodule.ContentPayVideoInfo;

public class ItemClickListener implements View.OnClickListener {
    private final PayVideoListAdapter adapter;
    private final ContentPayVideoInfo info;

    public ItemClickListener(PayVideoListAdapter adapter, ContentPayVideoInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        PayContentVideoDetailActivity.naveToActivity(PayVideoListAdapter.getContext(adapter),info.getId()+"");
    }
}
