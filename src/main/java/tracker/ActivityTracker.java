/*
 * Keeps the activities that have started and not yet stopped, in the order they started, so the
 * app can tell whether any of its screens is visible.
 */
package tracker;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** The started (visible) activities, in start order. */
public class ActivityTracker {
    private static final ActivityTracker INSTANCE = new ActivityTracker();
    private final List<Activity> started = new ArrayList<>();

    public static ActivityTracker getInstance() { return INSTANCE; }

    public void onStart(Activity activity) { started.add(activity); }

    /**
     * List.remove drops only the first matching entry, so an activity started twice needs two
     * stops.
     */
    public void onStop(Activity activity) { started.remove(activity); }

    /**
     * True while at least one activity is started but not yet stopped.
     */
    public boolean isForeground() { return !started.isEmpty(); }
}
