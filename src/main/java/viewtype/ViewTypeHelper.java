package viewtype;

/** The view types of the info-flow modules (the module adapters name their own). */
public final class ViewTypeHelper {
    public static final ViewTypeHelper INSTANCE = new ViewTypeHelper();

    private ViewTypeHelper() {
    }
}
