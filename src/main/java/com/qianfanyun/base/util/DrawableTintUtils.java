package com.qianfanyun.base.util;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Tints a drawable in one colour, leaving the shared resource drawable untouched.
 */
public class DrawableTintUtils {
    public static Drawable tint(Drawable drawable, int color) {
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }

    /** The same as tint. */
    public static Drawable tintDrawable(Drawable drawable, int color) {
        return tint(drawable, color);
    }
}
