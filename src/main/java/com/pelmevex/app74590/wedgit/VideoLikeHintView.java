package com.pelmevex.app74590.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The hint that a double tap likes a video.
 */
public class VideoLikeHintView extends FrameLayout {

    public VideoLikeHintView(Context context) {
        super(context);
    }

    public VideoLikeHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
