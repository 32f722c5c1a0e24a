/*
 * Puts the platform WebView behind WebViewHolder, so callers can drive it and the X5 variant the
 * same way: the plain getters return this, and getX5WebView returns null with isX5 false.
 * setWebviewBuilderWithBuild copies settings, tag, JavaScript bridges and a scroll listener from a
 * WebviewBuilder, then installs a WebViewClient and a WebChromeClient. Each of their overrides
 * reads the builder's matching callback at the moment the event fires and forwards to it when it
 * is set, otherwise falling back to the default result or to a cancel or deny.
 */
package com.wangjing.qfwebview.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Map;

import webview.WebViewHolder;
import webview.WebviewBuilder;

/** The system WebView as the app's web view: the builder's settings, bridges and callbacks applied to it. */
public class CustomWebview extends WebView implements WebViewHolder {

    public CustomWebview(Context context) {
        super(context);
    }

    @Override
    public View getIView() {
        return this;
    }

    @Override
    public WebView getWebView() {
        return this;
    }

    /**
     * Always null here, so callers must check isX5 before they use this getter.
     */
    @Override
    public com.tencent.smtt.sdk.WebView getX5WebView() {
        return null;
    }

    @Override
    public boolean isX5() {
        return false;
    }

    @Override
    public void setAcceptThirdPartyCookies(boolean accept) {
        // Sets the third-party cookie policy for this view only, through the process-wide
        // CookieManager.
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, accept);
    }

    @Override
    public String getUserAgentString() {
        return getSettings().getUserAgentString();
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    public void setWebviewBuilderWithBuild(final WebviewBuilder builder) {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(builder.javaScriptEnabled);
        settings.setDomStorageEnabled(builder.domStorageEnabled);
        // A null userAgent leaves the WebView's default string in place.
        if (builder.userAgent != null) {
            settings.setUserAgentString(builder.userAgent);
        }
        // setWebContentsDebuggingEnabled is static, so the builder's debug flag applies to every
        // WebView in the process, not only this one.
        WebView.setWebContentsDebuggingEnabled(builder.debug);
        setTag(builder.tag);
        // Each key becomes the name of the JavaScript object for its value; interfaces added this
        // way are only seen by pages loaded after the call.
        for (Map.Entry<String, Object> bridge : builder.javascriptInterfaces.entrySet()) {
            addJavascriptInterface(bridge.getValue(), bridge.getKey());
        }
        if (builder.scrollChangeListener != null) {
            // Turns the View scroll callback, which also passes the view, into the builder's
            // four-int listener, passing new x, new y, old x and old y.
            setOnScrollChangeListener((v, l, t, oldl, oldt) -> builder.scrollChangeListener.onScrollChanged(l, t, oldl, oldt));
        }
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load the URL itself, and returning true happens
                // only when the builder's handler claims it. The request overload below is the
                // same rule for the newer callback.
                return builder.urlLoading != null && builder.urlLoading.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return builder.urlLoading != null && builder.urlLoading.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (builder.chromeCallback != null) {
                    builder.chromeCallback.onPageStarted(url, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (builder.chromeCallback != null) {
                    builder.chromeCallback.onPageFinished(url);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, android.webkit.SslErrorHandler handler, android.net.http.SslError error) {
                if (builder.chromeCallback != null) {
                    builder.chromeCallback.onReceivedSslError(handler, error);
                } else {
                    // With no callback, an SSL error cancels the load instead of going on.
                    handler.cancel();
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // A null response makes the WebView fetch the resource normally.
                return builder.requestInterceptor == null ? null : builder.requestInterceptor.shouldInterceptRequest(view, request);
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (builder.chromeCallback != null) {
                    builder.chromeCallback.onProgressChanged(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (builder.chromeCallback != null) {
                    builder.chromeCallback.onReceivedTitle(title);
                }
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Returning false keeps the WebView's own alert dialog.
                if (builder.chromeCallback == null) {
                    return false;
                }
                builder.chromeCallback.onJsAlert(url, message, result);
                // Returning true means the callback owns the JsResult and must confirm or cancel
                // it, or the page stays blocked on the alert.
                return true;
            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                if (builder.chromeCallback != null) {
                    builder.chromeCallback.onPermissionRequest(request);
                } else {
                    // With no callback, any permission the page asks for is denied.
                    request.deny();
                }
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                if (builder.chromeCallback != null) {
                    builder.chromeCallback.onShowCustomView(view, callback);
                }
            }

            @Override
            public void onHideCustomView() {
                if (builder.chromeCallback != null) {
                    builder.chromeCallback.onHideCustomView();
                }
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                // When this returns true, the chooser must later pass a result, or null, to the
                // ValueCallback.
                return builder.fileChooser != null && builder.fileChooser.onShowFileChooser(callback, params);
            }
        });
    }

    @Override
    public void loadData(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        // This loadData takes a base URL and a history URL and sends them to loadDataWithBaseURL,
        // not to the platform's three-argument loadData.
        loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    @Override
    public int getScrollY2() {
        return getScrollY();
    }

    @Override
    public HitTestResult getHitTestResult2() {
        return getHitTestResult();
    }

    @Override
    public com.tencent.smtt.sdk.WebView.HitTestResult getHitTestResult2X5() {
        return getHitTestResult();
    }

    @Override
    public void destroyWebview() {
        // Loading is stopped and child views removed before destroy; after destroy this view must
        // not be used again.
        stopLoading();
        removeAllViews();
        destroy();
    }
}
