// Stand-in for the Tencent X5 (TBS) WebView: the X5 engine is a renderer that is not rebuilt here, so this
// hands on to android.webkit.WebView (its HitTestResult, settings, JS and loading come from the system view).
package com.tencent.smtt.sdk;

import android.content.Context;

import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;

public class WebView extends android.webkit.WebView {
    private WebViewClient x5Client;
    private WebChromeClient x5ChromeClient;

    public WebView(Context context) {
        super(context);
    }

    public WebView(Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    /** The view that shows the page: this one. */
    public android.view.View getView() {
        return this;
    }

    public int getWebScrollY() {
        return getScrollY();
    }

    /** The X5 core's extension: absent, as no X5 core is loaded. */
    public IX5WebViewExtension getX5WebViewExtension() {
        return null;
    }

    public void setWebViewClient(WebViewClient client) {
        x5Client = client;
        super.setWebViewClient(client == null ? null : client.bridge(this));
    }

    public void setWebChromeClient(WebChromeClient client) {
        x5ChromeClient = client;
        super.setWebChromeClient(client == null ? null : client.bridge(this));
    }

    public WebSettings getX5Settings() {
        return new WebSettings(getSettings());
    }
}
