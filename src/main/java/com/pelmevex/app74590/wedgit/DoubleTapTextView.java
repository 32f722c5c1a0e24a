/*
 * Passes each touch to a GestureDetector whose double-tap callback tells the listener. Only events
 * the detector does not claim reach the normal TextView handling.
 */
package com.pelmevex.app74590.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/** A title that tells its listener when it is tapped twice. */
public class DoubleTapTextView extends AppCompatTextView {

    public interface OnDoubleTapListener {
        void onDoubleTap();
    }

    private OnDoubleTapListener listener;
    private final GestureDetector detector;

    public DoubleTapTextView(Context context) {
        this(context, null);
    }

    public DoubleTapTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true for the down event keeps the detector receiving the gesture,
                // which a double tap needs.
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (listener != null) {
                    // Without a listener, the double tap is still consumed.
                    listener.onDoubleTap();
                }
                return true;
            }
        });
    }

    public void setOnDoubleTapListener(OnDoubleTapListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Because onDown returns true, down events are claimed by the detector and never reach
        // super.
        return detector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
