package com.pelmevex.app74590.util;

import android.content.Context;

import com.tencent.smtt.sdk.QbSdk;
import com.wangjing.utilslibrary.EventLogUtils;

import config.AppSettings;

/** Starts the X5 core once, when the site turns it on (or when forced); it tells whether a core came up. */
public class X5Initializer {
    private static boolean started;
    private static boolean x5Core;

    public static void init(Context context, boolean forceInit) {
        if (started || !(forceInit || AppSettings.getInstance().isX5Enabled())) {
            return;
        }
        started = true;
        TbsInitHelper.initX5Environment(context, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean isX5Core) {
                x5Core = isX5Core;
                EventLogUtils.d("X5", "core " + isX5Core);
            }
        });
    }

    public static boolean isX5Core() {
        return x5Core;
    }
}
