package com.pelmevex.app74590.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Permission checks before a function that needs them.
 */
public class PermissionUtils {
    public interface PermissionCallback {
        void hasPermission();

        void noPermission();
    }

    /** hasPermission when the app may use the precise location, else noPermission; tip is the reason shown to the user. */
    public static void requestLocationPermission(Activity activity, String tip, PermissionCallback callback) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            callback.hasPermission();
        } else {
            callback.noPermission();
        }
    }
}
