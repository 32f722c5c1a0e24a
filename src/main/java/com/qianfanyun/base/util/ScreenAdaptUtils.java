package com.qianfanyun.base.util;

import android.app.Activity;

/** Per-screen adaptation before AutoSize scales it: screens adapt to the width (nothing to change here). */
public class ScreenAdaptUtils {
    public static void adapt(Activity activity) {
    }
}
