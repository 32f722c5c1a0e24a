package device;

import android.content.res.Resources;

/** The screen's width in pixels, as the text that requests carry. */
public class ScreenUtil {
    public static String screenWidth = String.valueOf(Resources.getSystem().getDisplayMetrics().widthPixels);
}
