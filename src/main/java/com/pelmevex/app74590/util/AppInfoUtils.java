package com.pelmevex.app74590.util;

import android.content.Context;

import preference.PreferenceHelper;

/** The app's channel and the real-name certification the server passes on with its answers. */
public class AppInfoUtils {
    public static String getChannel(Context context) {
        return BuildInfoUtils.getFlavor();
    }

    public static void saveCertification(String certificationPass, String certificationTime) {
        PreferenceHelper.getInstance().putString("certification_pass", certificationPass);
        PreferenceHelper.getInstance().putString("certification_time", certificationTime);
    }
}
