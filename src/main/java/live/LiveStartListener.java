package live;

/** Told when the countdown before a live ends and the push may start. */
public interface LiveStartListener {
    void onStart();
}
