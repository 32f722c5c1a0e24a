package com.hyphenate.util;

import android.util.Log;

/** Stand-in for the Easemob (hyphenate) IM SDK's logger: hands on to android.util.Log. */
public class EMLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
