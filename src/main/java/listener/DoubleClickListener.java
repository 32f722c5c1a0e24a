package listener;

/**
 * Told when a view is tapped twice in a row.
 */
public interface DoubleClickListener {
    void onDoubleClick();
}
