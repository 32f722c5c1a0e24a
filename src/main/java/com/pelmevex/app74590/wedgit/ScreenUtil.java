/*
 * Converts between dp and pixels and reads display metrics through one shared instance. The first
 * caller's context is reduced to its application context and kept, and each method reads the
 * current display metrics from it.
 */
package com.pelmevex.app74590.wedgit;

import android.content.Context;

public class ScreenUtil {

    public static ScreenUtil sharedInstance;

    public Context appContext;

    public ScreenUtil(Context context) {

        appContext = context.getApplicationContext();
    }

    /**
     * The context is used only when the instance is first created; later calls ignore theirs.
     */
    public static ScreenUtil getSharedInstance(Context context) {

        if (sharedInstance == null) {
            sharedInstance = new ScreenUtil(context);
        }

        return sharedInstance;
    }

    public int dipToPx(float dpValue) {

        // Adding 0.5 before the int cast rounds to nearest, e.g. 10.3 dp at density 3 gives 30.9 +
        // 0.5 = 31.4, so 31 px.
        return (int)(dpValue * getDensity(appContext) + 0.5);
    }

    public int dipToPxInt(int dpValue) {

        return (int)(dpValue * getDensity(appContext) + 0.5);
    }

    public int scaleWidth(int width) {
        // Scales against a 480-pixel base width with integer division, e.g. 100 on a 1080-pixel
        // screen gives 100 * 1080 / 480 = 225.
        return width * getScreenWidth() / 480;
    }

    public float getDensity(Context context) {

        return context.getResources().getDisplayMetrics().density;
    }

    public int getPercentWidth() {
        return getScreenWidth() * 100 / 480;
    }

    public int getDensityDpi() {

        return appContext.getResources().getDisplayMetrics().densityDpi;
    }

    public int getScreenHeight() {

        return appContext.getResources().getDisplayMetrics().heightPixels;
    }

    public int getScreenWidth() {

        return appContext.getResources().getDisplayMetrics().widthPixels;
    }

    public float getXDpi() {

        return appContext.getResources().getDisplayMetrics().xdpi;
    }

    public float getYDpi() {

        return appContext.getResources().getDisplayMetrics().ydpi;
    }

    /**
     * Divides by the density and adds 0.5 before the int cast, rounding to the nearest dp.
     */
    public int pxToDip(float pxValue) {

        return (int)(pxValue / getDensity(appContext) + 0.5);
    }

    public int pxToDipInt(int pxValue) {

        return (int)(pxValue / getDensity(appContext) + 0.5);
    }
}
