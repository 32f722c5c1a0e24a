package util;

/** Url helpers of the dating screens. */
public class UrlUtils {

    /** The address with each '#' (which would cut it at a fragment) escaped; null gives "". */
    public static String relpaceJING(String url) {
        return url == null ? "" : url.replace("#", "%23");
    }

    /** A picture's address: a path on the server becomes a full address on its host; null gives "". */
    public static String getImageUrl(String url) {
        return url == null ? "" : image.ImageUrlHelper.getFullUrl(url);
    }
}
