package com.umeng.commonsdk;

import android.content.Context;

/** Stand-in for Umeng common (com.umeng.umsdk:common, not served): an analytics service; no device id. */
public class UMConfigure {
    public static String getUMIDString(Context context) {
        return "";
    }
}
