package event;

/**
 * Asks a screen to hide (type 0) or show (type 1) its publish button, e.g. while its list scrolls.
 */
public class FabVisibilityEvent {
    private final int type;

    public FabVisibilityEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
