/*
 * Keeps a single boolean of state, which its own click listener flips and onDraw reads. Every
 * change calls invalidate so the knob is redrawn on the new side. The default size is 48 by 28 dp
 * unless the layout asks for something else.
 */
package com.pelmevex.app74590.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch: a rounded track with a round knob at its left (off) or right (on). A tap flips
 * it and tells the listener; setToggleOn/setToggleOff set it without telling the listener.
 */
public class ToggleButton extends View {
    private static final int ON_COLOR = 0xFF2E7D32;
    private static final int OFF_COLOR = 0xFFBDBDBD;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    /**
     * Starts off (false), so the knob is drawn on the left until the state is set.
     */
    private boolean toggleOn;
    private OnToggleChangedListener listener;

    public interface OnToggleChangedListener {
        void onToggle(boolean on);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleOn = !toggleOn;
                invalidate();
                if (listener != null) {
                    listener.onToggle(toggleOn);
                }
            }
        });
    }

    public void setOnToggleChanged(OnToggleChangedListener listener) {
        this.listener = listener;
    }

    public void setToggleOn() {
        toggleOn = true;
        invalidate();
    }

    public void setToggleOff() {
        toggleOn = false;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps 48 by 28 dp under a loose spec and takes an exact spec as given; at
        // density 2.0 that is 96 by 56 px.
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec), resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        track.set(0, 0, getWidth(), h);
        paint.setColor(toggleOn ? ON_COLOR : OFF_COLOR);
        // A corner radius of half the height turns the track's ends into full half circles.
        canvas.drawRoundRect(track, h / 2, h / 2, paint);
        paint.setColor(0xFFFFFFFF);
        // The knob's centre sits half a height in from the chosen end, and its radius is 3 px
        // short of half the height, so at height 56 the radius is 25.
        canvas.drawCircle(toggleOn ? getWidth() - h / 2 : h / 2, h / 2, h / 2 - 3, paint);
    }
}
