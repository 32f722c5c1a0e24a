package task;

/**
 * The signed-in user's task in progress (reading a thread for the daily tasks); started again for
 * another user.
 */
public class CircleTaskManager {
    private static final CircleTaskManager INSTANCE = new CircleTaskManager();
    private boolean active;
    private String postId;

    public static CircleTaskManager getInstance() {
        return INSTANCE;
    }

    /** Another user signed in: the task of the previous one is dropped. */
    public void refresh() {
        active = false;
        postId = null;
    }
}
