/*
 * Scales its drawable to cover the whole view, then shifts it so that either the top or the bottom
 * edge stays visible. Horizontally, the overflow is cropped equally from both sides. The matrix is
 * recomputed each time the frame is set and whenever the alignment changes. It has no effect
 * unless the scale type is MATRIX.
 */
package com.pelmevex.app74590.wedgit;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image that fills the view, cropped so that its top or its bottom stays in sight (with the MATRIX
 * scale type).
 */
public class AlignedImageView extends AppCompatImageView {

    public enum AlignType {
        TOP, BOTTOM
    }

    private AlignType alignType = AlignType.TOP;

    public AlignedImageView(Context context) {
        super(context);
    }

    public AlignedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAlignType(AlignType alignType) {
        this.alignType = alignType;
        // This re-aligns at once, so changing the alignment on a view that is already laid out
        // takes effect without waiting for a new layout.
        align();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        // align runs after super.setFrame, so getWidth and getHeight already hold the new size.
        align();
        return changed;
    }

    private void align() {
        Drawable d = getDrawable();
        int w = getWidth(), h = getHeight();
        // This skips work before layout, with no drawable, or for drawables without an intrinsic
        // size, such as a plain color. Those would give a zero or infinite scale.
        if (getScaleType() != ScaleType.MATRIX || d == null || w == 0 || h == 0
                || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        // Taking the larger ratio makes the image cover the view. For example, a 200x100 view with
        // a 100x100 image gives max(2, 1) = 2, so the image is drawn 200x200.
        float scale = Math.max(w / (float) d.getIntrinsicWidth(), h / (float) d.getIntrinsicHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        float dx = (w - d.getIntrinsicWidth() * scale) / 2;
        // In that example dx = 0. TOP gives dy = 0, showing the upper half, while BOTTOM gives dy
        // = 100 - 200 = -100, showing the lower half.
        float dy = alignType == AlignType.BOTTOM ? h - d.getIntrinsicHeight() * scale : 0;
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
    }
}
