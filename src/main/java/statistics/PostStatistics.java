package statistics;

import android.util.Log;

/**
 * The app's usage statistics: the user they are counted for, and the reading of threads (visits, read
 * time, likes, collects). The statistics service they went to is an outside service not in this build:
 * each record is written to the log.
 */
public class PostStatistics {
    private static final String TAG = "PostStatistics";
    private static final PostStatistics INSTANCE = new PostStatistics();

    protected PostStatistics() {
    }
    private String userId = "";

    public static PostStatistics getInstance() {
        return INSTANCE;
    }

    public static PostStatistics get() {
        return INSTANCE;
    }

    /** Starts the statistics for this app (rongmedia app id and area, version, channel, user). */
    public void init(android.content.Context context, String appId, String area, String version, String channel, String userId) {
        this.userId = userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /** A like (action 1) or its undoing (action 2) of an item by uid. */
    public void record(String uid, String tid, String title, int action, String type) {
        Log.d(TAG, "like " + uid + " " + tid + " " + action + " " + type);
    }

    /** A thread was opened. */
    public static void recordView(int tid) {
        Log.d(TAG, "view " + tid);
    }

    public void recordVisit(String uid, String tid, String sectionId, String title, String type, String device, int duration,
                            String from, String extra1, String extra2, String extra3) {
        Log.d(TAG, "visit " + tid + " by " + uid);
    }

    public void reportReadTime(String uid, String tid, String fid, String title, String type, String version, int seconds,
                               String from, String time, String extra1, String extra2) {
        Log.d(TAG, "read " + tid + " for " + seconds + "s");
    }

    public void trackCollect(String uid, String tid, String fid, String from, boolean collected) {
        Log.d(TAG, (collected ? "collect " : "uncollect ") + tid);
    }

    public void reportCollect(String uid, String tid, String title, String from, boolean collected) {
        trackCollect(uid, tid, "", from, collected);
    }

    /** like 1 liked, 2 unliked. */
    public void trackLike(String uid, String tid, String fid, int like, String from) {
        Log.d(TAG, (like == 1 ? "like " : "unlike ") + tid);
    }
}
