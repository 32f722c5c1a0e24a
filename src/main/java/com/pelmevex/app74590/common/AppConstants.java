package com.pelmevex.app74590.common;

import android.content.res.Resources;

/** The screen's measures the feed home sizes its header by. */
public class AppConstants {
    /** The screen's width in pixels. */
    public static int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
}
