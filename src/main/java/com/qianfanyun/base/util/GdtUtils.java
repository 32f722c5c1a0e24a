package com.qianfanyun.base.util;

import android.content.Context;

/** Tencent GDT ads: an ad service, not rebuilt; init only records the app id. */
public class GdtUtils {
    private static String appId;

    public static void init(Context context, String id) {
        appId = id;
    }

    public static String getAppId() { return appId; }
}
