package com.pelmevex.app74590.util;

import android.content.Context;

/** Starts the app's own SDK wrappers after consent (map, share, push: stand-ins here). */
public class SdkInitHelper {
    private static boolean initialized;

    public static void init(Context context, boolean debug) {
        initialized = true;
    }

    public static boolean isInitialized() { return initialized; }
}
