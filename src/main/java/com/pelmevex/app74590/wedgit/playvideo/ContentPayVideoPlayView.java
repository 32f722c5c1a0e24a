package com.pelmevex.app74590.wedgit.playvideo;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qianfanyun.base.entity.infoflowmodule.ContentPayVideoInfo;

import callback.MapAddressCallback;

/**
 * The player frame of a paid-content video. Playing a video is a device part: this frame stands in
 * for the player, showing what it plays and from where. A paid video (tag_type 1) whose play url the
 * server withholds (not bought) shows the pay gate and plays nothing.
 */
public class ContentPayVideoPlayView extends FrameLayout {

    private final TextView stateText;
    private final TextView shareIcon;
    private final TextView fullScreenButton;
    private ContentPayVideoInfo videoInfo;
    private String videoId;
    private boolean fullScreen;

    public ContentPayVideoPlayView(Context context) {
        this(context, null);
    }

    public ContentPayVideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        stateText = new TextView(context);
        stateText.setGravity(Gravity.CENTER);
        stateText.setTextColor(0xffffffff);
        setBackgroundColor(0xff000000);
        addView(stateText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        shareIcon = new TextView(context);
        shareIcon.setText("分享");
        shareIcon.setTextColor(0xffffffff);
        shareIcon.setPadding(24, 24, 24, 24);
        shareIcon.setVisibility(GONE);
        addView(shareIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        fullScreenButton = new TextView(context);
        fullScreenButton.setText("全屏");
        fullScreenButton.setTextColor(0xffffffff);
        fullScreenButton.setPadding(24, 24, 24, 24);
        fullScreenButton.setOnClickListener(v -> enterFullScreen());
        addView(fullScreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    /** Plays the video of the info from its current progress, unless it is locked behind payment. */
    public void setVideoInfo(ContentPayVideoInfo info, String videoId) {
        this.videoInfo = info;
        this.videoId = videoId;
        String playUrl = info.getAttach() == null ? null : info.getAttach().getPlay_url();
        boolean locked = TextUtils.isEmpty(playUrl);
        if (locked) {
            stateText.setText(info.getTag_type() == 1 ? "付费视频，购买后观看" : "视频暂时无法播放");
        } else {
            stateText.setText("播放中 " + playUrl + " (" + info.getCurrentProgress() / 1000 + "s)");
        }
        fullScreenButton.setVisibility(locked ? GONE : VISIBLE);
    }

    /** Shows the share icon; a tap on it calls the callback. */
    public void setShareIconVisiable(MapAddressCallback callback) {
        shareIcon.setVisibility(VISIBLE);
        shareIcon.setOnClickListener(v -> callback.getData(videoInfo));
    }

    public void enterFullScreen() {
        fullScreen = true;
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    public boolean isPortrait() {
        return !fullScreen;
    }

    public void exitFullScreen() {
        fullScreen = false;
    }
}
