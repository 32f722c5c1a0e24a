package com.pelmevex.app74590.js.system;

import android.webkit.CookieManager;

/**
 * The web pages' cookies of the system WebView; dropped when the signed-in user changes.
 */
public class SystemCookieUtil {
    public static void removeCookie() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
    }
}
