/*
 * Static helpers that read display metrics, configuration and Build fields; none of them keeps
 * state.
 */
package com.wangjing.utilslibrary;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

/**
 * Screen sizes, dp conversion and CPU ABI.
 */
public class AbiUtils {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10dp at density 2.75 gives 27.5
        // + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * This and dpToPx both return exactly dp2px.
     */
    public static int dipToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static boolean is64Bit() {
        // True when the device lists any 64-bit ABI, whether or not this process runs as 64-bit.
        return Build.SUPPORTED_64_BIT_ABIS.length > 0;
    }

    public static boolean isTablet(Context context) {
        // The size constants grow with screen size, so both LARGE and XLARGE layouts count as a
        // tablet.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
