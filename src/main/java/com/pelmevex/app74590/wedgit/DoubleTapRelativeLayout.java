/*
 * Passes every touch on this layout to a GestureDetector and reports a double tap to an optional
 * DoubleTapCallback, handing it this layout. The listener claims each gesture in onDown, so the
 * detector sees the whole sequence it needs to spot a second tap.
 */
package com.pelmevex.app74590.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.pelmevex.app74590.util.LogUtils;

public class DoubleTapRelativeLayout extends RelativeLayout {

    private GestureDetector gestureDetector;
    private DoubleTapCallback callback;
    /**
     * Holds this layout so the inner listener can pass the outer view rather than itself.
     */
    private View layout;

    public DoubleTapRelativeLayout(Context context) {
        super(context);
        gestureDetector = new GestureDetector(context, new DoubleTapGestureListener());
        layout = this;
    }

    public DoubleTapRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new DoubleTapGestureListener());
        layout = this;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // super.onTouchEvent is not called, so View's standard click and long-click handling does
        // not run for touches here.
        return gestureDetector.onTouchEvent(event);
    }

    public void setOnDoubleTapCallback(DoubleTapCallback callback) {
        this.callback = callback;
    }

    private class DoubleTapGestureListener implements GestureDetector.OnDoubleTapListener, GestureDetector.OnGestureListener {
        @Override public boolean onSingleTapConfirmed(MotionEvent e) {
            return false;
        }

        @Override public boolean onDoubleTap(MotionEvent e) {
            // With no callback set, the double tap is still consumed and only logged.
            if (callback != null) {
                callback.onDoubleTap2(layout);
                LogUtils.d("DoubleClick", "not null");
            } else {
                LogUtils.d("DoubleClick", "is null");
            }
            return true;
        }

        @Override public boolean onDoubleTapEvent(MotionEvent e) {
            return false;
        }

        @Override public boolean onDown(MotionEvent e) {
            // Returning true on the first down makes onTouchEvent claim the gesture; otherwise
            // later events of the sequence would not reach this view.
            return true;
        }

        @Override public void onShowPress(MotionEvent e) {

        }

        @Override public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }

        @Override public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return true;
        }

        @Override public void onLongPress(MotionEvent e) {

        }

        @Override public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return true;
        }
    }

    public interface DoubleTapCallback {
        void onDoubleTap2(View view);
    }
}
