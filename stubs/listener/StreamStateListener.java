package listener;

/** Stand-in for the live-push SDK's state listener: 1 ready (prepared), 2 streaming, 3 stopped, 4 released. */
public interface StreamStateListener {
    void onStateChanged(int state);
}
