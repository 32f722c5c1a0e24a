package com.pelmevex.app74590.js;

import android.text.TextUtils;
import android.webkit.WebView;

/** Runs script in the legacy thread page: a page function called back with (status, data), or any script. */
public class FunctionCallback {

    /** Calls the page's function name(status, data): status 1 success, 0 or 2 a failure, data a JSON text. */
    public static void callBack(WebView webView, int status, String data, String functionName) {
        if (webView == null || TextUtils.isEmpty(functionName)) {
            return;
        }
        loadJavaScript(webView, "if(typeof(" + functionName + ")!='undefined'){" + functionName + "(" + status + ","
                + (TextUtils.isEmpty(data) ? "{}" : data) + ");}");
    }

    public static void loadJavaScript(WebView webView, String script) {
        if (webView != null && !TextUtils.isEmpty(script)) {
            webView.evaluateJavascript(script, null);
        }
    }
}
