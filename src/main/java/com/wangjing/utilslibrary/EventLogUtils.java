/*
 * Sends the app's log messages to android.util.Log. Each alias funnels into d, e or info, and
 * those three write only while the shared enabled flag is true. A null message is logged as the
 * text "null".
 */
package com.wangjing.utilslibrary;

import android.util.Log;

/**
 * The app's log: every call goes to android.util.Log under the given tag (or "EventLog").
 */
public class EventLogUtils {
    private static final String TAG = "EventLog";
    /**
     * This flag starts true, and init sets it to true again. The three writing methods read it on
     * every call, so a change takes effect from the next message.
     */
    private static boolean enabled = true;

    public static void init() {
        enabled = true;
    }

    public static void d(String msg) { d(TAG, msg); }
    public static void d(String tag, String msg) { if (enabled) Log.d(tag, String.valueOf(msg)); }
    public static void debug(String msg) { d(TAG, msg); }
    public static void e(String tag, String msg) { if (enabled) Log.e(tag, String.valueOf(msg)); }
    public static void error(String tag, String msg) { e(tag, msg); }
    public static void logError(String msg) { e(TAG, msg); }
    public static void info(String msg) { if (enabled) Log.i(TAG, String.valueOf(msg)); }
    public static void logInfo(String msg) { info(msg); }
    public static void log(String msg) { d(TAG, msg); }
    public static void log(String tag, String msg) { d(tag, msg); }
    public static void logMessage(String msg) { d(TAG, msg); }
    public static void logTagged(String tag, String msg) { d(tag, msg); }
    public static void logWithTag(String tag, String msg) { d(tag, msg); }
}
