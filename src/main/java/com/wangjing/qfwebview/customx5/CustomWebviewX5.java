/*
 * Gives the X5 core's WebView the same WebViewHolder contract as CustomWebview, but the other way
 * round: getX5WebView returns this, getWebView returns null and isX5 is true.
 * setWebviewBuilderWithBuild reads the builder's x5-prefixed callbacks (x5UrlLoading,
 * x5ChromeCallback, x5RequestInterceptor, x5FileChooser), not the platform ones, so a builder
 * meant for this view needs those set. It sets no debugging flag and overrides no SSL-error or
 * permission handler, so those events get the X5 client's own default handling.
 */
package com.wangjing.qfwebview.customx5;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.CookieManager;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.Map;

import webview.WebViewHolder;
import webview.WebviewBuilder;

/** The X5 core's WebView as the app's web view: the builder's settings, bridges and X5 callbacks applied to it. */
public class CustomWebviewX5 extends WebView implements WebViewHolder {

    public CustomWebviewX5(Context context) {
        super(context);
    }

    @Override
    public View getIView() {
        return this;
    }

    @Override
    public android.webkit.WebView getWebView() {
        // Always null here, so callers must check isX5 before they use this getter.
        return null;
    }

    @Override
    public WebView getX5WebView() {
        return this;
    }

    @Override
    public boolean isX5() {
        return true;
    }

    @Override
    public void setAcceptThirdPartyCookies(boolean accept) {
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, accept);
    }

    @Override
    public String getUserAgentString() {
        return getSettings().getUserAgentString();
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    public void setWebviewBuilderWithBuild(final WebviewBuilder builder) {
        WebSettings settings = getX5Settings();
        settings.setJavaScriptEnabled(builder.javaScriptEnabled);
        settings.setDomStorageEnabled(builder.domStorageEnabled);
        // A null userAgent leaves the X5 default string in place.
        if (builder.userAgent != null) {
            settings.setUserAgentString(builder.userAgent);
        }
        // setTag replaces any tag the view had before with the builder's.
        setTag(builder.tag);
        for (Map.Entry<String, Object> bridge : builder.javascriptInterfaces.entrySet()) {
            // Each key becomes the name of the JavaScript object for its value.
            addJavascriptInterface(bridge.getValue(), bridge.getKey());
        }
        if (builder.scrollChangeListener != null) {
            // Turns the View scroll callback into the builder's four-int listener: new x, new y,
            // old x, old y.
            setOnScrollChangeListener((v, l, t, oldl, oldt) -> builder.scrollChangeListener.onScrollChanged(l, t, oldl, oldt));
        }
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // False lets the X5 view load the URL itself; true happens only when x5UrlLoading
                // claims it. The request overload below is the same rule.
                return builder.x5UrlLoading != null && builder.x5UrlLoading.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return builder.x5UrlLoading != null && builder.x5UrlLoading.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (builder.x5ChromeCallback != null) {
                    builder.x5ChromeCallback.onPageStarted(url, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (builder.x5ChromeCallback != null) {
                    builder.x5ChromeCallback.onPageFinished(url);
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // A null response makes the X5 view fetch the resource normally.
                return builder.x5RequestInterceptor == null ? null : builder.x5RequestInterceptor.shouldInterceptRequest(view, request);
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (builder.x5ChromeCallback != null) {
                    builder.x5ChromeCallback.onProgressChanged(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (builder.x5ChromeCallback != null) {
                    builder.x5ChromeCallback.onReceivedTitle(title);
                }
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                if (builder.x5ChromeCallback == null) {
                    // Returning false keeps the X5 core's own alert dialog.
                    return false;
                }
                builder.x5ChromeCallback.onJsAlert(url, message, result);
                // Returning true hands the JsResult to the callback, which must confirm or cancel
                // it, or the page stays blocked.
                return true;
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
                if (builder.x5ChromeCallback != null) {
                    builder.x5ChromeCallback.onShowCustomView(view, callback);
                }
            }

            @Override
            public void onHideCustomView() {
                if (builder.x5ChromeCallback != null) {
                    builder.x5ChromeCallback.onHideCustomView();
                }
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                // When this returns true, the chooser must later pass a result, or null, to the
                // ValueCallback.
                return builder.x5FileChooser != null && builder.x5FileChooser.onShowFileChooser(callback, params);
            }
        });
    }

    @Override
    public void loadData(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        // This loadData sends the base and history URLs to loadDataWithBaseURL.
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
    public HitTestResult getHitTestResult2X5() {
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
