package scale;

/** Scale factors of pictures and videos shown at another size. */
public class ScaleHelper {
    public static final ScaleHelper INSTANCE = new ScaleHelper();

    /** The factor that takes a width of from px to target px (times ratio); 0 width gives 0. */
    public double scaledHeight(int target, int from, int ratio) {
        if (from <= 0) {
            return 0;
        }
        return (double) target * ratio / from;
    }
}
