package com.samluys.tablib;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for the samluys tablib MsgView (a JitPack-only library): a TextView on a rounded
 * background with a stroke, the members the app calls only.
 */
public class MsgView extends TextView {

    private final GradientDrawable background = new GradientDrawable();
    private boolean isRadiusHalfHeight;
    private int strokeWidth;
    private int strokeColor;

    public MsgView(Context context) {
        this(context, null);
    }

    public MsgView(Context context, AttributeSet attrs) {
        // None of MsgView's own XML attributes (background color, corner radius, stroke) are read
        // here, unlike the library view, which applies them from attrs.
        super(context, attrs);
        setBackground(background);
    }

    public void setIsRadiusHalfHeight(boolean isRadiusHalfHeight) {
        this.isRadiusHalfHeight = isRadiusHalfHeight;
        requestLayout();
    }

    /** Stroke width in dp. */
    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        background.setStroke(Math.round(strokeWidth * getResources().getDisplayMetrics().density), strokeColor);
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        setStrokeWidth(strokeWidth);
    }

    @Override
    public void setBackgroundColor(int color) {
        background.setColor(color);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        background.setCornerRadius(isRadiusHalfHeight ? getHeight() / 2f : 0);
    }
}
