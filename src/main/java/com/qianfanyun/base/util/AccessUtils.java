package com.qianfanyun.base.util;

import android.content.Context;

/**
 * Checks whether the user may take an action (1: publish). No action is barred in this build.
 */
public class AccessUtils {

    public static boolean checkAccess(Context context, int action) {
        return true;
    }
}
