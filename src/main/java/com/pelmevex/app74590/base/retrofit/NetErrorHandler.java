package com.pelmevex.app74590.base.retrofit;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.wangjing.utilslibrary.AppUtils;

/**
 * The app's handling of a ret other than 0 (through NetErrorDispatcher): it records it in the log and
 * shows the server's message, which the screen that asked left unread (msg is "" when it read it).
 */
public class NetErrorHandler {
    private static final String TAG = "NetErrorHandler";

    public static void handleRet(int ret, String msg, String apiPath) {
        Log.w(TAG, "ret " + ret + " from " + apiPath + ": " + msg);
        if (!TextUtils.isEmpty(msg)) {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(AppUtils.getContext(), msg, Toast.LENGTH_SHORT).show());
        }
    }
}
