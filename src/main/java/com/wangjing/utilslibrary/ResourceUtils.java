package com.wangjing.utilslibrary;

/**
 * Reads app resources through the application context. getBoolean also accepts a string resource
 * holding "true"/"false" (the app keeps several switches as strings).
 */
public class ResourceUtils {

    public static String getString(int resId) {
        return AppUtils.getContext().getString(resId);
    }

    public static boolean getBoolean(int resId) {
        android.content.res.Resources res = AppUtils.getContext().getResources();
        if ("string".equals(res.getResourceTypeName(resId))) {
            return Boolean.parseBoolean(res.getString(resId).trim());
        }
        return res.getBoolean(resId);
    }

    public static float getDimension(int resId) {
        return AppUtils.getContext().getResources().getDimension(resId);
    }
}
