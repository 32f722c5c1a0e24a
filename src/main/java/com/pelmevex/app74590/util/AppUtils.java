package com.pelmevex.app74590.util;

import android.content.Context;

/**
 * App helpers.
 */
public class AppUtils {

    /** dp to pixels on this context's screen. */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
