/*
 * Tells whether an address names a GIF by its path's extension, ignoring case and any query.
 */
package image;

/** Image formats by address. */
public class ImageFormatUtil {
    public static boolean isGif(String url) {
        if (url == null) {
            return false;
        }
        int query = url.indexOf('?');
        return (query < 0 ? url : url.substring(0, query)).toLowerCase().endsWith(".gif");
    }
}
