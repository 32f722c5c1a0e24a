package com.pelmevex.app74590.js.system;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.pelmevex.app74590.base.retrofit.HostManager;

import id.UserSession;

/**
 * The web pages' cookies of the system WebView: the signed-in user's token as a cookie of the site's
 * domains (the host setting's, the one asked for); dropped when the signed-in user changes.
 */
public class SystemCookieUtil {
    public static void removeCookie() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
    }

    /** Sets the session cookie for a domain (".example.com") or the domain of a page's address. */
    public static void syncBBSCookie(Context context, String domainOrUrl) {
        String domain = domainOrUrl;
        if (domainOrUrl != null && domainOrUrl.contains("://")) {
            domain = Uri.parse(domainOrUrl).getHost();
        }
        if (TextUtils.isEmpty(domain)) {
            return;
        }
        CookieManager cookies = CookieManager.getInstance();
        cookies.setAcceptCookie(true);
        String token = UserSession.getInstance().isLogin() ? UserSession.getInstance().getToken() : "";
        cookies.setCookie(domain, "authorization=" + token + "; path=/");
        cookies.flush();
    }

    /** Whether the site names no domain the session may go to (the host setting always is one). */
    public static boolean getAllowdomainsIsEmpty() {
        return TextUtils.isEmpty(Uri.parse(HostManager.HOST).getHost());
    }
}
