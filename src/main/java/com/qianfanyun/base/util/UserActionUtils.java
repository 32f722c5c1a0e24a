package com.qianfanyun.base.util;

import android.content.Context;
import android.util.Log;

/**
 * Reports a user action (2: a follow) to the site's behaviour statistics, an outside analytics service
 * that is not rebuilt: the action goes to the log.
 */
public class UserActionUtils {
    public static void report(Context context, int action) {
        Log.d("UserActionUtils", "user action " + action);
    }
}
