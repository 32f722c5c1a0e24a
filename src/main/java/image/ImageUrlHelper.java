package image;

import com.pelmevex.app74590.base.retrofit.HostManager;

/** Image addresses: a path on the server becomes a full address on its host. */
public class ImageUrlHelper {
    public static String getFullUrl(String url) {
        if (url == null || url.isEmpty() || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        return HostManager.HOST + (url.startsWith("/") ? url.substring(1) : url);
    }

    /** The address as a view loads it: without surrounding blanks, on the server's host; null gives "". */
    public static String formatUrl(String url) {
        return url == null ? "" : getFullUrl(url.trim());
    }
}
