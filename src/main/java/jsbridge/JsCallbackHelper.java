package jsbridge;

import android.text.TextUtils;

import webview.IWebview;

/**
 * Runs script in a page: the page's callback functions get (status, data), status 1 success, 0 or 2 a
 * failure, data a JSON text.
 */
public class JsCallbackHelper {
    public static void evaluate(IWebview webview, String script) {
        evaluateWithCallback(webview, script, null, null);
    }

    /** Runs the script, then hands its result to whichever callback is given (system or X5). */
    public static void evaluateWithCallback(IWebview webview, String script, final android.webkit.ValueCallback systemCallback,
                                            final com.tencent.smtt.sdk.ValueCallback x5Callback) {
        if (webview == null || script == null) {
            return;
        }
        final android.webkit.ValueCallback callback = systemCallback != null ? systemCallback : x5Callback;
        webview.evaluateJavascript(script, callback == null ? null : value -> callback.onReceiveValue(value));
    }

    /** Calls the page's function name(status, data). */
    public static void callback(IWebview webview, int status, String data, String functionName) {
        if (TextUtils.isEmpty(functionName)) {
            return;
        }
        String arg = TextUtils.isEmpty(data) ? "{}" : data;
        evaluate(webview, "if(typeof(" + functionName + ")!='undefined'){" + functionName + "(" + status + "," + arg + ");}");
    }

    public static void callJs(IWebview webview, int status, String data, String functionName) {
        callback(webview, status, data, functionName);
    }

    public static void callJs(IWebview webview, String script) {
        evaluate(webview, script);
    }

    /** Calls the page's function name(params), params a JSON text. */
    public static void callbackWithParams(IWebview webview, String params, String functionName) {
        if (TextUtils.isEmpty(functionName)) {
            return;
        }
        evaluate(webview, "if(typeof(" + functionName + ")!='undefined'){" + functionName + "(" + (TextUtils.isEmpty(params) ? "{}" : params) + ");}");
    }
}
