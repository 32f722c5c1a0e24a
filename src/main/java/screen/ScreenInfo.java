/*
 * Screen size in pixels, read once from the system display metrics when the class loads.
 */
package screen;

import android.content.res.Resources;

/**
 * The display's size in pixels.
 */
public class ScreenInfo {
    public static int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    public static int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
}
