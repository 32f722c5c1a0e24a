/*
 * A FrameLayout with no behaviour beyond its parent's; both constructors only pass their arguments
 * up.
 */
package com.qianfanyun.base.wedgit.playvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The surface a video player draws on.
 */
public class AliyunRenderView extends FrameLayout {

    public AliyunRenderView(Context context) {
        super(context);
    }

    public AliyunRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
