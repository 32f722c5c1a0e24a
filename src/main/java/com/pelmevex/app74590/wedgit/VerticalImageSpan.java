/*
 * Draws an inline image span with extra vertical alignment choices. draw fetches the drawable
 * through a weakly held cache. It starts from an offset that puts the image bottom on the line
 * bottom, then adjusts that offset for baseline or middle alignment.
 */
package com.pelmevex.app74590.wedgit;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

public class VerticalImageSpan extends ImageSpan {

    public final static int ALIGN_MIDDLE = 2;

    public final static int ALIGN_CENTER = 3;

    public WeakReference<Drawable> mDrawableRef;

    public VerticalImageSpan(Drawable d) {
        super(d);
    }

    public VerticalImageSpan(Drawable d, int verticalAlignment) {
        super(d, verticalAlignment);
    }

    /**
     * The weak reference lets the drawable be reclaimed; when that happens, getDrawable is called
     * again and the result is cached again.
     */
    public final Drawable getCachedDrawable() {
        WeakReference<Drawable> wr = mDrawableRef;
        Drawable d = null;

        if (wr != null)
            d = wr.get();

        if (d == null) {
            d = getDrawable();
            mDrawableRef = new WeakReference<>(d);
        }

        return d;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
            Paint paint) {
        Drawable drawable = getCachedDrawable();
        canvas.save();
        // 先贴底，再按对齐方式上移
        int transY = bottom - drawable.getBounds().bottom;
        if (mVerticalAlignment == ALIGN_BASELINE) {
            transY -= paint.getFontMetricsInt().descent;
        } else if (mVerticalAlignment == ALIGN_MIDDLE) {
            // Middle centers the image on the text, e.g. baseline 100, ascent -30, descent 8 and
            // image bottom 20 give 100 + (-30 + 8 - 20) / 2 = 79; other alignments, ALIGN_CENTER
            // included, keep the bottom offset.
            transY = y + (paint.getFontMetricsInt().ascent + paint.getFontMetricsInt().descent
                    - drawable.getBounds().bottom) / 2;
        }

        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
