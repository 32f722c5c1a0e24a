/*
 * Default handlers for the system WebView's page and chrome events, which a screen subclasses to
 * override only the events it needs. Load, progress, title and custom-view events are ignored by
 * default. Alerts, permission requests and SSL errors each get a fixed answer, so the page is
 * never left waiting on them.
 */
package sysweb;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;

/** The page's load and chrome events (system WebView); each does nothing unless overridden. */
public abstract class WebChromeCallback {
    public void onPageStarted(String url, Bitmap favicon) {
    }

    public void onPageFinished(String url) {
    }

    public void onProgressChanged(int newProgress) {
    }

    public void onReceivedTitle(String title) {
    }

    public void onJsAlert(String url, String message, JsResult result) {
        // Confirming at once answers the page's alert without showing anything, so the page's
        // script goes on.
        result.confirm();
    }

    public void onPermissionRequest(PermissionRequest request) {
        // Every permission the page asks for is refused unless a subclass overrides this.
        request.deny();
    }

    public void onReceivedSslError(SslErrorHandler handler, SslError error) {
        // Cancelling stops the load of the page whose certificate failed.
        handler.cancel();
    }

    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
    }

    public void onHideCustomView() {
    }
}
