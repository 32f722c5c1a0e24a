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

    /** Dark status-bar icons (over a light bar). */
    public static void setDarkIcons(Activity activity) {
        setLightStatusBar(activity, true);
    }

    /** Light status-bar icons (over a dark header). */
    public static void setLightIcons(Activity activity) {
        setLightStatusBar(activity, false);
    }

    private static void setLightStatusBar(Activity activity, boolean light) {
        android.view.View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = light ? flags | android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }
}
