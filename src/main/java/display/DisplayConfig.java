package display;

import android.content.res.Resources;

/** The screen's size in pixels. */
public class DisplayConfig {
    public static int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
}
