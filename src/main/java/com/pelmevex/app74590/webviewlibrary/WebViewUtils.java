package com.pelmevex.app74590.webviewlibrary;

/** Whether a page's full-screen video fills the screen with the app's own back button (the X5 core's full mode; off for the system WebView). */
public class WebViewUtils {
    public static boolean isVideoFull() {
        return false;
    }
}
