package listener;

/** A single tap on a picture. */
public interface TapListener {
    void onTap();
}
