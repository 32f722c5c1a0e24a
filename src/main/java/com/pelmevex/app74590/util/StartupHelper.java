package com.pelmevex.app74590.util;

/** Marks the app's start time (for the debug screen). */
public class StartupHelper {
    public static long startTime;

    public static void init() {
        startTime = System.currentTimeMillis();
    }
}
