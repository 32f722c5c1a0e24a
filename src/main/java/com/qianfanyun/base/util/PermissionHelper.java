package com.qianfanyun.base.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/** Whether the app holds what a feature needs: 1 the camera, 2 storage. */
public class PermissionHelper {
    public static boolean check(Context context, int type) {
        String permission = type == 1 ? Manifest.permission.CAMERA : Manifest.permission.READ_EXTERNAL_STORAGE;
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
