package ad;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the ad service (not in this build): it has no ad for any place, so every load fails. */
public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void showAd(Context context, String posId, FrameLayout container, AdListener listener) {
        listener.loadFail();
    }

    public void destroyAd() {
    }
}
