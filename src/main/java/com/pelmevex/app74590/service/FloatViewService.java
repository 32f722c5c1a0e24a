package com.pelmevex.app74590.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The floating live-player window in its plainest form: isFloatShowing tells whether it shows (it
 * never does until the live area brings the window).
 */
public class FloatViewService extends Service {
    public static boolean isFloatShowing;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
