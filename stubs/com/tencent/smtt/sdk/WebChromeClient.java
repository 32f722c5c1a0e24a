// Stand-in for the Tencent X5 (TBS) WebChromeClient: its callbacks, called from a system WebChromeClient.
// FileChooserParams is the system one (inherited).
package com.tencent.smtt.sdk;

import android.view.View;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;

public class WebChromeClient extends android.webkit.WebChromeClient {
    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }

    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return false;
    }

    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
    }

    public void onHideCustomView() {
    }

    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, android.os.Message resultMsg) {
        return false;
    }

    /** The file chooser of old X5 pages: the system view asks onShowFileChooser instead. */
    public void openFileChooser(ValueCallback<android.net.Uri> callback, String acceptType, String capture) {
    }

    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        return false;
    }

    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return false;
    }

    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, com.tencent.smtt.export.external.interfaces.JsPromptResult result) {
        return false;
    }

    public boolean onShowFileChooser(WebView view, ValueCallback<android.net.Uri[]> callback, FileChooserParams params) {
        return false;
    }

    /**
     * Forwards only progress, title, alert, custom-view and file-chooser events. onJsConfirm,
     * onJsPrompt, onJsBeforeUnload and onCreateWindow are never reached from the system view, so
     * overriding them changes nothing here, whereas the X5 SDK calls them.
     */
    android.webkit.WebChromeClient bridge(final WebView x5) {
        return new android.webkit.WebChromeClient() {
            @Override
            public void onProgressChanged(android.webkit.WebView view, int newProgress) {
                WebChromeClient.this.onProgressChanged(x5, newProgress);
            }

            @Override
            public void onReceivedTitle(android.webkit.WebView view, String title) {
                WebChromeClient.this.onReceivedTitle(x5, title);
            }

            @Override
            public boolean onJsAlert(android.webkit.WebView view, String url, String message, final android.webkit.JsResult result) {
                return WebChromeClient.this.onJsAlert(x5, url, message, new JsResult(result));
            }

            @Override
            public void onShowCustomView(View view, final CustomViewCallback callback) {
                WebChromeClient.this.onShowCustomView(view, (IX5WebChromeClient.CustomViewCallback) callback::onCustomViewHidden);
            }

            @Override
            public void onHideCustomView() {
                WebChromeClient.this.onHideCustomView();
            }

            @Override
            public boolean onShowFileChooser(android.webkit.WebView view, final android.webkit.ValueCallback<android.net.Uri[]> callback, FileChooserParams params) {
                return WebChromeClient.this.onShowFileChooser(x5, callback::onReceiveValue, params);
            }
        };
    }
}
