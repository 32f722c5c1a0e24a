package com.pelmevex.app74590.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The like animation over a playing video.
 */
public class VideoLikeView extends FrameLayout {

    public VideoLikeView(Context context) {
        super(context);
    }

    public VideoLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the heart where it stands, growing and fading out. */
    public void playAnimation() {
        setVisibility(VISIBLE);
        setAlpha(1f);
        animate().alpha(0f).scaleX(1.5f).scaleY(1.5f).setDuration(600).withEndAction(() -> {
            setScaleX(1f);
            setScaleY(1f);
        }).start();
    }
}
