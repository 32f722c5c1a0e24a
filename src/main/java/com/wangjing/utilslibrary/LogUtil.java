/*
 * Writes messages straight to android.util.Log with no switch. d always uses the tag "LogUtil",
 * while e and debug take the caller's tag.
 */
package com.wangjing.utilslibrary;

import android.util.Log;

/** Logging under a tag. */
public class LogUtil {
    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d("LogUtil", String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
