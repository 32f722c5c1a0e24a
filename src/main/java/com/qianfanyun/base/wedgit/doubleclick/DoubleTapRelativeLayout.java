/*
 * A RelativeLayout that sends its own touches to a GestureDetector and calls the
 * DoubleClickListener on each double tap. It does nothing when no listener is set.
 */
package com.qianfanyun.base.wedgit.doubleclick;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import listener.DoubleClickListener;

/**
 * A RelativeLayout that reports double taps on itself to a DoubleClickListener.
 */
public class DoubleTapRelativeLayout extends RelativeLayout {

    private final GestureDetector gestureDetector;
    private DoubleClickListener listener;

    public DoubleTapRelativeLayout(Context context) {
        this(context, null);
    }

    public DoubleTapRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Taking the down event keeps the gesture's later events coming, so a second tap
                // can be detected.
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (listener != null) {
                    listener.onDoubleClick();
                }
                return true;
            }
        });
    }

    public void setOnDoubleTapListener(DoubleClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The layout consumes the touches that reach it, so its parent does not receive them.
        return gestureDetector.onTouchEvent(event);
    }
}
