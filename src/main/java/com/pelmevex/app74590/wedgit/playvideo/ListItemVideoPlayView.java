package com.pelmevex.app74590.wedgit.playvideo;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qianfanyun.base.entity.infoflowmodule.ContentPayVideoInfo;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowVideoEntity;

/**
 * The inline player of a video in a list. Playing is a device part: this frame stands in for the
 * player, showing the video and whether it plays; a video without a play url (locked) does not play.
 */
public class ListItemVideoPlayView extends FrameLayout {
    private final TextView stateText;
    private ContentPayVideoInfo info;
    private boolean playing;

    public ListItemVideoPlayView(Context context) {
        this(context, null);
    }

    public ListItemVideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        stateText = new TextView(context);
        stateText.setGravity(Gravity.CENTER);
        stateText.setTextColor(0xffffffff);
        setBackgroundColor(0xff000000);
        addView(stateText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setData(ContentPayVideoInfo info, InfoFlowVideoEntity module) {
        this.info = info;
        resume();
    }

    /** Plays on from the info's progress, when the video has a play url. */
    public void resume() {
        playing = info != null && info.getAttach() != null && !TextUtils.isEmpty(info.getAttach().getPlay_url());
        stateText.setText(info == null ? "" : (playing ? "播放中 " : "") + info.getTitle()
                + (playing ? " (" + info.getCurrentProgress() / 1000 + "s)" : ""));
    }

    public void pause() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }
}
