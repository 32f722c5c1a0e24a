/*
 * Reads device facts from android.os.Build. getDeviceModel joins manufacturer and model with a
 * space, so "Acme" and "X1" give "Acme X1".
 */
package com.qianfanyun.base.util;

import android.os.Build;

/**
 * What the device is.
 */
public class DeviceUtils {
    public static String getOsName() {
        return "Android " + Build.VERSION.RELEASE;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getDeviceModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}
