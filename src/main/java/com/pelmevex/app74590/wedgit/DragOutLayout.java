package com.pelmevex.app74590.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The short-video page's root, which the page can be dragged out of. */
public class DragOutLayout extends FrameLayout {
    public DragOutLayout(Context context) {
        super(context);
    }

    public DragOutLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
