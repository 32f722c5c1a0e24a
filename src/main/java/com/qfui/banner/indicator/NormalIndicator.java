/*
 * Draws count circles in a row, each one dot wide with a dot-wide gap, the current index in white
 * and the rest in half-transparent white; setPageCount re-measures and redraws, setCurrentPosition
 * only redraws.
 */
package com.qfui.banner.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots under a banner: one a page, the current page's dot filled.
 */
public class NormalIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int current;

    public NormalIndicator(Context context) {
        super(context);
    }

    public NormalIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPageCount(int count) {
        this.count = count;
        requestLayout();
        invalidate();
    }

    public void setCurrentPosition(int current) {
        this.current = current;
        invalidate();
    }

    /**
     * Dot diameter is 6dp in pixels, for example 18px at density 3.
     */
    private float dot() {
        return 6 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // n dots plus n-1 gaps: 5 pages at 18px give 9 × 18 = 162px; with no pages, max keeps the
        // width at 0.
        int w = (int) (dot() * Math.max(0, 2 * count - 1));
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize((int) dot(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float d = dot();
        for (int i = 0; i < count; i++) {
            // A current outside 0..count-1 leaves every dot dim.
            paint.setColor(i == current ? Color.WHITE : 0x80FFFFFF);
            canvas.drawCircle(d / 2 + i * 2 * d, d / 2, d / 2, paint);
        }
    }
}
