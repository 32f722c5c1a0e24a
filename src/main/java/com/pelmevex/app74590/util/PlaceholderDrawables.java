/*
 * Holds seven fixed, opaque flat-colour drawables that callers pick from as placeholders while an
 * image loads.
 */
package com.pelmevex.app74590.util;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/**
 * Light placeholder colours shown while an image loads.
 */
public class PlaceholderDrawables {

    /**
     * Each entry is one shared Drawable object, so every view that uses an entry gets that same
     * instance.
     */
    public static final Drawable[] drawables = {
            new ColorDrawable(0xFFF2E6E6), new ColorDrawable(0xFFF2ECE0), new ColorDrawable(0xFFEEF2E0),
            new ColorDrawable(0xFFE0F2E6), new ColorDrawable(0xFFE0EEF2), new ColorDrawable(0xFFE6E0F2),
            new ColorDrawable(0xFFF2E0EE)
    };
}
