package com.qianfanyun.base.util;

import androidx.appcompat.app.AppCompatDelegate;

import com.tencent.mmkv.MMKV;

/** The app's day/night theme: applies the stored choice ("night_mode", default follow system). */
public class ThemeUtil {
    public static final String KEY_NIGHT_MODE = "night_mode";

    public static void init() {
        int mode = MMKV.defaultMMKV().decodeInt(KEY_NIGHT_MODE, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        AppCompatDelegate.setDefaultNightMode(mode);
    }
}
