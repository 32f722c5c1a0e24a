package me.jessyan.autosize;

import android.content.Context;

/**
 * Stand-in for AndroidAutoSize (me.jessyan:autosize, not served): screens keep the platform's
 * density; init only records that it ran.
 */
public class AutoSize {
    private static boolean initialized;

    public static void initCompatMultiProcess(Context context) {
        initialized = true;
    }

    public static boolean isInitialized() { return initialized; }
}
