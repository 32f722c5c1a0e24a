/*
 * Enters full screen for a landscape video item. It sets the entity's full-video flag, requests
 * landscape orientation, and moves the holder's body view out of its outer parent into the
 * activity's content root. The overlays are hidden, and the tiny icon is shown and wired to an
 * ExitFullScreenListener, which undoes each step through these public fields.
 */
package com.pelmevex.app74590.fragment.pai.adapter;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity;
import com.qianfanyun.base.util.FullScreenUtils;
import com.wangjing.utilslibrary.ActivityStack;

import listener.NoDoubleClickListener;

public class FullScreenToggleListener extends NoDoubleClickListener {
    public final PaiNewDetailEntity entity;
    /**
     * When the adapter builds this listener, holder and videoHolder are the same VideoViewHolder;
     * holder is cast back wherever body, outerParent or tinyIcon is needed.
     */
    public final RecyclerView.ViewHolder holder;
    public final NewDetailVideoAdapter.VideoViewHolder videoHolder;
    public final NewDetailVideoAdapter adapter;

    public FullScreenToggleListener(NewDetailVideoAdapter adapter, PaiNewDetailEntity entity, RecyclerView.ViewHolder holder, NewDetailVideoAdapter.VideoViewHolder videoHolder) {
        this.adapter = adapter;
        this.entity = entity;
        this.holder = holder;
        this.videoHolder = videoHolder;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // The flag must be set before updateVideoLayout, so that it takes the full-screen branch
        // and zeroes the bottom margin.
        entity.setFullVideo(true);
        FullScreenUtils.setFullScreen(ActivityStack.getTopActivity(), false);
        FullScreenUtils.setNavigationHidden(ActivityStack.getTopActivity(), false);
        Activity topActivity = ActivityStack.getTopActivity();
        topActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        ViewGroup contentView = ActivityStack.getTopActivity().findViewById(android.R.id.content);
        ((NewDetailVideoAdapter.VideoViewHolder) holder).outerParent.removeView(((NewDetailVideoAdapter.VideoViewHolder) holder).body);
        contentView.addView(((NewDetailVideoAdapter.VideoViewHolder) holder).body);
        ((NewDetailVideoAdapter.VideoViewHolder) holder).tinyIcon.setVisibility(View.VISIBLE);
        videoHolder.infoLayout.setVisibility(View.GONE);
        videoHolder.optionListLayout.setVisibility(View.GONE);
        videoHolder.bottomLayout.setVisibility(View.GONE);
        videoHolder.fullLookIcon.setVisibility(View.GONE);
        ((NewDetailVideoAdapter.VideoViewHolder) holder).tinyIcon.setOnClickListener(new ExitFullScreenListener(this));
        adapter.updateVideoLayout(videoHolder, videoHolder.entity);
    }
}
