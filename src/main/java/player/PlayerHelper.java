package player;

/**
 * Stand-in for the video player of the short-video pager (a device part, not in this build): it keeps the
 * speed and whether playback is paused, and plays nothing.
 */
public class PlayerHelper {
    public static final PlayerHelper INSTANCE = new PlayerHelper();
    public float speed = 1.0f;
    public boolean paused;
    /** Told the player's state on each change: 3 playing, 4 paused. */
    public java.util.function.IntConsumer stateListener;

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void pause() {
        paused = true;
        if (stateListener != null) {
            stateListener.accept(4);
        }
    }

    public void resume() {
        paused = false;
        if (stateListener != null) {
            stateListener.accept(3);
        }
    }
}
