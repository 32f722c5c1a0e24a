/*
 * Reads the device's maker, model and Android release from Build. getOsVersion and
 * getSystemVersion return the same value.
 */
package com.pelmevex.app74590.util;

import android.os.Build;

/** The device as the server is told about it. */
public class DeviceInfo {
    public static String getDeviceName() {
        // The maker and the model, joined by one space.
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
