package com.pelmevex.app74590.base.retrofit;

import android.util.Log;

/** The app's handling of a ret other than 0 (through NetErrorDispatcher): it records it in the log. */
public class NetErrorHandler {
    private static final String TAG = "NetErrorHandler";

    public static void handleRet(int ret, String msg, String apiPath) {
        Log.w(TAG, "ret " + ret + " from " + apiPath + ": " + msg);
    }
}
