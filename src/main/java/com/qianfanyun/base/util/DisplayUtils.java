package com.qianfanyun.base.util;

import android.content.Context;

/** The display's size. */
public class DisplayUtils {
    /** The display's height in px. */
    public static int getDisplayHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
