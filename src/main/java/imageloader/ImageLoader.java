package imageloader;

/**
 * The app's image loader (also imported as com.pelmevex.app74590.util.ImageLoader): url and size
 * helpers.
 */
public class ImageLoader {

    public static final ImageLoader INSTANCE = new ImageLoader();

    /**
     * Fits an image of width x height into the bounds, keeping its ratio when it shrinks, and
     * answers "width#height"; a side below its minimum is raised to it. No size gives "0#0".
     */
    public static String getImageSize(int width, int height, int maxHeight, int minHeight, int maxWidth, int minWidth) {
        if (width <= 0 || height <= 0) {
            return "0#0";
        }
        float scale = Math.min(1f, Math.min((float) maxWidth / width, (float) maxHeight / height));
        int w = Math.max(Math.round(width * scale), minWidth);
        int h = Math.max(Math.round(height * scale), minHeight);
        return w + "#" + h;
    }

    /** The url without surrounding blanks; null gives "". */
    public static String formatUrl(String url) {
        return url == null ? "" : url.trim();
    }
}
