package share;

/**
 * What the extra items of a share dialog do; each does nothing until overridden.
 */
public abstract class ShareItemAction {
    /** The "refresh" item. */
    public void onRefresh() {
    }
}
