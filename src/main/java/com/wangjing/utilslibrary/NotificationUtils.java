package com.wangjing.utilslibrary;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Checks about other apps on the device.
 */
public class NotificationUtils {
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
