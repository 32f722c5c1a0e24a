/*
 * Default handlers for the X5 core's page and chrome events, matching WebChromeCallback but using
 * the X5 core's own classes. Load, progress, title and custom-view events are ignored by default.
 * Alerts, permission requests and SSL errors each get a fixed answer unless a subclass overrides
 * them.
 */
package x5;

import android.graphics.Bitmap;
import android.view.View;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;

/** The page's load and chrome events (X5 core); each does nothing unless overridden. */
public abstract class X5ChromeCallback {
    public void onPageStarted(String url, Bitmap favicon) {
    }

    public void onPageFinished(String url) {
    }

    public void onProgressChanged(int newProgress) {
    }

    public void onReceivedTitle(String title) {
    }

    public void onJsAlert(String url, String message, JsResult result) {
        // Confirming at once answers the page's alert without showing a dialog, so the page's
        // script goes on.
        result.confirm();
    }

    /**
     * Every permission the page asks for is refused unless a subclass overrides this.
     */
    public void onPermissionRequest(PermissionRequest request) {
        request.deny();
    }

    /**
     * Cancelling stops the load of the page whose certificate failed.
     */
    public void onReceivedSslError(SslErrorHandler handler, SslError error) {
        handler.cancel();
    }

    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
    }

    public void onHideCustomView() {
    }
}
