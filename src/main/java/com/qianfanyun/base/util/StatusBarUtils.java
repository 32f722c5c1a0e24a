package com.qianfanyun.base.util;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

/** Status bar helpers (also imported as statusbar.StatusBarUtils). */
public class StatusBarUtils {

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Keeps the screen's content below the status bar. */
    public static void fitWindow(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(true);
        }
    }
}
