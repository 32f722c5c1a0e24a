package com.wangjing.utilslibrary;

import android.content.Context;

/**
 * Density conversions.
 */
public class DensityUtil {

    /** dp to pixels on this context's screen, rounded. */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
