/*
 * Restores the stored night-mode setting into AppCompat at init and reads the effective mode from
 * the app's current configuration. Web view backgrounds are darkened only while that mode is
 * night.
 */
package com.qianfanyun.base.util;

import android.content.res.Configuration;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatDelegate;

import com.tencent.mmkv.MMKV;
import com.wangjing.utilslibrary.AppUtils;

/** The app's day/night theme: applies the stored choice ("night_mode", default follow system); web views follow it. */
public class ThemeUtil {
    public static final String KEY_NIGHT_MODE = "night_mode";

    public static void init() {
        // The stored int goes to AppCompat unchanged, so it has to be one of AppCompatDelegate's
        // MODE_NIGHT_ values.
        int mode = MMKV.defaultMMKV().decodeInt(KEY_NIGHT_MODE, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        AppCompatDelegate.setDefaultNightMode(mode);
    }

    public static boolean isNightMode() {
        // Before the app context is set, the answer is day.
        if (AppUtils.getContext() == null) {
            return false;
        }
        // Keeps only the night bits of uiMode, and only UI_MODE_NIGHT_YES counts, so an undefined
        // mode reads as day.
        int mode = AppUtils.getContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }

    public static void setupWebView(WebView webView) {
        if (webView != null && isNightMode()) {
            webView.setBackgroundColor(0xFF1E1E1E);
        }
    }

    public static void setupX5WebView(com.tencent.smtt.sdk.WebView webView) {
        setupWebView(webView);
    }
}
