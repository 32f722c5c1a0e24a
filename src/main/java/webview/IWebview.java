package webview;

import android.view.View;
import android.webkit.WebView;

/**
 * One web view whichever engine draws it (the system WebView or the X5 core): its view, its engine's
 * view, loading, and the builder that sets it up.
 */
public interface IWebview {
    View getIView();

    WebView getWebView();

    com.tencent.smtt.sdk.WebView getX5WebView();

    boolean isX5();

    void setAcceptThirdPartyCookies(boolean accept);

    String getUserAgentString();

    /** Applies the builder's settings, bridges and callbacks to the engine. */
    void setWebviewBuilderWithBuild(WebviewBuilder builder);

    void loadUrl(String url);

    void loadData(String baseUrl, String data, String mimeType, String encoding, String historyUrl);

    void evaluateJavascript(String script, android.webkit.ValueCallback<String> callback);

    void scrollTo(int x, int y);

    int getScrollY2();

    WebView.HitTestResult getHitTestResult2();

    com.tencent.smtt.sdk.WebView.HitTestResult getHitTestResult2X5();

    void destroyWebview();
}
