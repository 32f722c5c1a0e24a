package com.pelmevex.app74590.util;

import android.app.Activity;
import android.graphics.Color;

/**
 * Status bar looks.
 */
public class StatusBarUtil {
    /** A black status bar with light icons, over a dark (picture) screen. */
    public static void applyStatusBarStyle(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.BLACK);
    }

    /** The screen's status bar in the app's style. */
    public static void setStatusBar(Activity activity) {
        applyStatusBarStyle(activity);
    }
}
