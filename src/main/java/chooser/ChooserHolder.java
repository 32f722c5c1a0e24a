/*
 * Adapts the screenshot listener's onScreenShot hook to a plain callback, so a screen supplies a
 * ChooserCallback instead of subclassing. Instances come only from create, because the constructor
 * is private.
 */
package chooser;

import android.content.Context;

import screenshot.ScreenShotListenManager;

/** The screenshot listener of a screen: each screenshot's path goes to its callback. */
public class ChooserHolder extends ScreenShotListenManager {
    public interface ChooserCallback {
        void onCapture(String path);
    }

    private ChooserCallback callback;

    private ChooserHolder(Context context) {
        super(context);
    }

    public static ChooserHolder create(Context context) {
        return new ChooserHolder(context);
    }

    public void setCallback(ChooserCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onScreenShot(String path) {
        // With no callback set, or after setCallback(null), screenshots are dropped silently.
        if (callback != null) {
            callback.onCapture(path);
        }
    }
}
