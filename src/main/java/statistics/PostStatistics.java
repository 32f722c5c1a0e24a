package statistics;

/**
 * The app's usage statistics: the user they are counted for.
 */
public class PostStatistics {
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
}
