package com.qianfanyun.base.util;

import androidx.appcompat.app.AppCompatDelegate;

import com.tencent.mmkv.MMKV;

/**
 * The app's colour mode: -1 follows the system, 1 is light and 2 is night (AppCompatDelegate's
 * MODE_NIGHT_FOLLOW_SYSTEM, MODE_NIGHT_NO and MODE_NIGHT_YES). It is kept in MMKV under "night_mode".
 */
public class NightModeUtil {
    private static final String KEY = "night_mode";

    /** The kept mode; follow-system (-1) until one is chosen. */
    public static int getNightMode() {
        return MMKV.defaultMMKV().decodeInt(KEY, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /** Keeps the mode and applies it to the app's activities. */
    public static void setNightMode(int mode) {
        MMKV.defaultMMKV().encode(KEY, mode);
        AppCompatDelegate.setDefaultNightMode(mode);
    }
}
