/*
 * Declares a View subclass with the two standard constructors and nothing else, so it adds no
 * drawing or progress state to View.
 */
package com.pelmevex.app74590.wedgit.listVideo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round progress indicator (a video's download).
 */
public class CircleProgressView extends View {

    public CircleProgressView(Context context) {
        super(context);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
