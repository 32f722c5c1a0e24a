package com.qianfanyun.base.util;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

/** Shows or hides the status bar and the navigation bar of a screen. */
public class FullScreenUtils {
    /** show true keeps the status bar, false hides it (full screen). */
    public static void setFullScreen(Activity activity, boolean show) {
        if (show) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /** show true keeps the navigation bar, false hides it. */
    public static void setNavigationHidden(Activity activity, boolean show) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(show ? View.SYSTEM_UI_FLAG_VISIBLE : View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }
}
