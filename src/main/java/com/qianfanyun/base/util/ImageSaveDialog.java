package com.qianfanyun.base.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

/** Says that saving needs a permission the user turned down for good (type 1: storage), with the way to the app's settings. */
public class ImageSaveDialog {
    public static void show(final Context context, int type) {
        new AlertDialog.Builder(context)
                .setMessage("保存失败，请在设置中开启存储权限")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", (d, w) -> context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + context.getPackageName()))))
                .show();
    }
}
