/*
 * A horizontal bar that centres a 17sp title, taken from a module's tab name, and reports double
 * taps on the bar itself to a DoubleClickListener. Every touch the bar gets goes to a
 * GestureDetector, which calls the listener on the second tap.
 */
package com.qianfanyun.base.wedgit.MainTabBar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qianfanyun.skinlibrary.bean.config.Module;

import listener.DoubleClickListener;

/**
 * The title bar of a main-screen tab: shows the tab's name; a double tap on it is reported.
 */
public class MainTabBar extends LinearLayout {

    private final TextView titleView;
    private final GestureDetector gestureDetector;
    private DoubleClickListener doubleClickListener;

    public MainTabBar(Context context) {
        this(context, null);
    }

    public MainTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        titleView = new TextView(context);
        titleView.setTextSize(17);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down is what lets the detector receive the rest of the
                // gesture, so it can see the second tap.
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (doubleClickListener != null) {
                    // With no listener set, the double tap is still consumed and nothing happens.
                    doubleClickListener.onDoubleClick();
                }
                return true;
            }
        });
    }

    /** Shows the module's tab name as the title. */
    public void setModule(Module module) {
        titleView.setText(module.getTab_name());
    }

    /** Redraws the bar, e.g. after the user logged in or out. */
    public void refresh() {
        // This only redraws the bar; the title stays as setModule last set it.
        invalidate();
    }

    public void setOnDoubleClickListener(DoubleClickListener listener) {
        this.doubleClickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector's result is returned, so the bar takes down events and the taps stop here
        // rather than reaching its parent.
        return gestureDetector.onTouchEvent(event);
    }
}
