package live;

import android.content.Context;

/** The floating live-stream window; shown again on resume when a stream was minimised (none here yet). */
public class LiveWindowManager {
    public static final LiveWindowManager INSTANCE = new LiveWindowManager();
    private boolean minimised;

    public void restore(Context context) {
        minimised = false;
    }

    public boolean isMinimised() { return minimised; }
}
