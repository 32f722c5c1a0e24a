// Stand-in for the Tencent X5 (TBS) WebViewClient: its callbacks, called from a system WebViewClient.
package com.tencent.smtt.sdk;

import android.graphics.Bitmap;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

public class WebViewClient {
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    public void onPageFinished(WebView view, String url) {
    }

    /**
     * Returns null without consulting the String-URL overload, and the bridge calls only this
     * form, so an override of just the URL form never intercepts anything.
     * android.webkit.WebViewClient's request form, by contrast, falls back to its URL form.
     */
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return null;
    }

    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return null;
    }

    public void onReceivedHttpAuthRequest(WebView view, com.tencent.smtt.export.external.interfaces.HttpAuthHandler handler, String host, String realm) {
        handler.cancel();
    }

    /** The X5 core's blank-screen report: the system view makes none. */
    public void onDetectedBlankScreen(String url, int status) {
    }

    public void onReceivedSslError(WebView view, com.tencent.smtt.export.external.interfaces.SslErrorHandler handler, com.tencent.smtt.export.external.interfaces.SslError error) {
        handler.cancel();
    }

    android.webkit.WebViewClient bridge(final WebView x5) {
        return new android.webkit.WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, android.webkit.WebResourceRequest request) {
                return WebViewClient.this.shouldOverrideUrlLoading(x5, new WebResourceRequest(request));
            }

            @Override
            public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
                WebViewClient.this.onPageStarted(x5, url, favicon);
            }

            @Override
            public void onReceivedSslError(android.webkit.WebView view, android.webkit.SslErrorHandler handler, android.net.http.SslError error) {
                WebViewClient.this.onReceivedSslError(x5, new com.tencent.smtt.export.external.interfaces.SslErrorHandler(handler),
                        new com.tencent.smtt.export.external.interfaces.SslError(error));
            }

            @Override
            public void onReceivedHttpAuthRequest(android.webkit.WebView view, android.webkit.HttpAuthHandler handler, String host, String realm) {
                WebViewClient.this.onReceivedHttpAuthRequest(x5, new com.tencent.smtt.export.external.interfaces.HttpAuthHandler(handler), host, realm);
            }

            @Override
            public void onPageFinished(android.webkit.WebView view, String url) {
                WebViewClient.this.onPageFinished(x5, url);
            }

            @Override
            public android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebView view, android.webkit.WebResourceRequest request) {
                WebResourceResponse response = WebViewClient.this.shouldInterceptRequest(x5, new WebResourceRequest(request));
                return response == null ? null : response.toSystem();
            }
        };
    }
}
