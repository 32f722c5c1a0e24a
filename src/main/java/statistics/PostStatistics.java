package statistics;

/**
 * The app's usage statistics: the user they are counted for.
 */
public class PostStatistics {
    private static final PostStatistics INSTANCE = new PostStatistics();
    private String userId = "";

    public static PostStatistics getInstance() {
        return INSTANCE;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
