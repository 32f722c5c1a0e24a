/*
 * Reverses the full-screen switch made by FullScreenToggleListener. It clears the entity's
 * full-video flag, hides the tiny icon and shows the overlay layouts again. It calls the
 * FullScreenUtils helpers with the opposite flags, requests portrait orientation, moves the body
 * view back into its outer parent and has the adapter redo the layout. Every view it touches is
 * reached through the toggle listener it was given.
 */
package com.pelmevex.app74590.fragment.pai.adapter;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;

import com.qianfanyun.base.util.FullScreenUtils;
import com.wangjing.utilslibrary.ActivityStack;

import listener.NoDoubleClickListener;

public class ExitFullScreenListener extends NoDoubleClickListener {
    public final FullScreenToggleListener toggleListener;

    public ExitFullScreenListener(FullScreenToggleListener toggleListener) {
        this.toggleListener = toggleListener;
    }


    @Override
    public void onNoDoubleClick(View v) {
        toggleListener.entity.setFullVideo(false);
        ((NewDetailVideoAdapter.VideoViewHolder) toggleListener.holder).tinyIcon.setVisibility(View.GONE);
        toggleListener.videoHolder.infoLayout.setVisibility(View.VISIBLE);
        toggleListener.videoHolder.optionListLayout.setVisibility(View.VISIBLE);
        toggleListener.videoHolder.bottomLayout.setVisibility(View.VISIBLE);
        toggleListener.videoHolder.fullLookIcon.setVisibility(View.VISIBLE);
        FullScreenUtils.setFullScreen(ActivityStack.getTopActivity(), true);
        FullScreenUtils.setNavigationHidden(ActivityStack.getTopActivity(), true);
        Activity topActivity = ActivityStack.getTopActivity();
        topActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ViewGroup contentView = ActivityStack.getTopActivity().findViewById(android.R.id.content);
        // The body has to leave the content root before it is added back, because a view that
        // still has a parent cannot be added to another one.
        contentView.removeView(((NewDetailVideoAdapter.VideoViewHolder) toggleListener.holder).body);
        ((NewDetailVideoAdapter.VideoViewHolder) toggleListener.holder).outerParent.addView(((NewDetailVideoAdapter.VideoViewHolder) toggleListener.holder).body);
        // This runs after the flag is cleared, so updateVideoLayout takes its non-full branch and
        // restores the bottom margin and the cover.
        toggleListener.adapter.updateVideoLayout(toggleListener.videoHolder, toggleListener.videoHolder.entity);
    }
}
