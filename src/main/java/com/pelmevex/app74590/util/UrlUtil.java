package com.pelmevex.app74590.util;

/** Telling addresses apart. */
public class UrlUtil {
    /** Whether it is a file on this device (a path or a file: uri) rather than a web address. */
    public static boolean isLocalPath(String url) {
        return url != null && !url.isEmpty() && !url.startsWith("http://") && !url.startsWith("https://");
    }
}
