package com.pelmevex.app74590.util;

import android.content.Context;
import android.content.Intent;

import com.pelmevex.app74590.BuildConfig;

/**
 * App helpers.
 */
public class AppUtils {

    /** dp to pixels on this context's screen. */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Opens a link as a tapped link: through the app's router (JumpUtils). */
    public static void openUrl(Context context, String url, boolean needLogin) {
        JumpUtils.openUrl(context, url, needLogin);
    }

    /** Opens a link as a tapped link, signed in or not. */
    public static void openUrl(Context context, String url) {
        openUrl(context, url, false);
    }

    /** The distribution channel the app was built for (its product flavor). */
    public static String getChannel() {
        return BuildConfig.FLAVOR;
    }

    /** Opens the thread editor of the default board (sid: the publish entry's category). */
    public static void openForumPublish(Context context, int sid) {
        com.pelmevex.app74590.newforum.activity.NewForumPublishActivity.navToActivityWithFid(context,
                config.AppSettings.getInstance().getDefaultFid(), "", sid);
    }

    /** The app's version name. */
    public static String getAppVersion() {
        Context context = com.wangjing.utilslibrary.AppUtils.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /** The device's id (Android's id of this app on it). */
    public static String getDeviceId() {
        Context context = com.wangjing.utilslibrary.AppUtils.getContext();
        String id = android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** The device's make, model and system version. */
    public static String getDeviceInfo() {
        return android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL + " Android " + android.os.Build.VERSION.RELEASE;
    }

    /** Whether the user may take the action (1: publish). */
    public static boolean checkAccess(Context context, int action) {
        return com.qianfanyun.base.util.AccessUtils.checkAccess(context, action);
    }

    /** Whether the signed-in user may publish (type 2: a feed post). */
    public static boolean canPublish(Context context, int type) {
        return com.qianfanyun.base.util.PublishCheckUtil.canPublish(context, type);
    }

    /** Whether the service of that class name runs in this app. */
    public static boolean isServiceRunning(Context context, String className) {
        android.app.ActivityManager manager = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (android.app.ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (info.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    /** Opens what an item links to by its type and ids (its link, url, decides where it goes). */
    public static void jumpByType(Context context, int type, String id, String second, String url, int index, String source) {
        JumpUtils.openPage(context, type, id, second, url, index, source);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** The status bar's height, 0 when the system has none. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : context.getResources().getDimensionPixelSize(id);
    }

    /** Tells the media store about the files of the folder (so galleries see them). */
    public static void scanDirectory(String dir) {
        java.io.File[] files = new java.io.File(dir).listFiles();
        if (files == null) {
            return;
        }
        String[] paths = new String[files.length];
        for (int i = 0; i < files.length; i++) {
            paths[i] = files[i].getPath();
        }
        android.media.MediaScannerConnection.scanFile(com.wangjing.utilslibrary.AppUtils.getContext(), paths, null, null);
    }

    /** The app's string resource. */
    public static String getResString(int resId) {
        return com.wangjing.utilslibrary.AppUtils.getContext().getString(resId);
    }

    /** A meta-data value of the application in the manifest, or "". */
    public static String getConfigValue(Context context, String key) {
        try {
            android.os.Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    android.content.pm.PackageManager.GET_META_DATA).metaData;
            Object value = meta == null ? null : meta.get(key);
            return value == null ? "" : String.valueOf(value);
        } catch (Exception e) {
            return "";
        }
    }
}
