package jsbridge;

import webview.IWebview;

/** Which engine draws a web view. */
public class WebViewTypeChecker {
    public static boolean isX5(IWebview webview) {
        return webview != null && webview.isX5();
    }
}
