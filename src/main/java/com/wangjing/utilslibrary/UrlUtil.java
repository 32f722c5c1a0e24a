package com.wangjing.utilslibrary;

/** Address checks. */
public class UrlUtil {
    /** Whether an address is a full one (with its scheme). */
    public static class Checker {
        public boolean check(String url) {
            return url != null && (url.startsWith("http://") || url.startsWith("https://"));
        }
    }

    public static final Checker checker = new Checker();
}
