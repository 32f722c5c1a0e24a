package com.pelmevex.app74590.config;

import android.content.res.Resources;

/**
 * App-wide values.
 */
public class AppConfig {

    public static int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    public static int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
}
