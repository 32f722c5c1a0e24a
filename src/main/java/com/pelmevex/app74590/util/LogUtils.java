/*
 * Thin wrappers over android.util.Log. Tagged methods pass the caller's tag, and untagged ones log
 * under "LogUtils". d, log, logWithTag, logDebug and logMessage write at debug level, i and
 * logInfo at info, and e at error.
 */
package com.pelmevex.app74590.util;

import android.util.Log;

/**
 * The app's log helper: writes to the Android log.
 */
public class LogUtils {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    /**
     * Gives the same output as d(msg) and logMessage(msg).
     */
    public static void log(String msg) {
        Log.d("LogUtils", msg);
    }

    public static void d(String msg) {
        Log.d("LogUtils", msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void logWithTag(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logInfo(String msg) {
        Log.i("LogUtils", msg);
    }

    public static void logDebug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void logMessage(String msg) {
        Log.d("LogUtils", msg);
    }
}
