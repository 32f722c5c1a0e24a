package com.qianfanyun.base.util;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

/**
 * Stand-in for the ad SDK's top banner: ads are off in this build, so nothing is loaded or shown.
 */
public class AdUtils {

    public static boolean adEnabled = false;

    public static void loadTopAd(Activity activity, List<?> top, FrameLayout container, String position) {
    }

    public static void destroyAd(View adView) {
    }
}
