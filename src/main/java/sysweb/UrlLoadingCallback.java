package sysweb;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

/** A link is about to load (system WebView): true when the app has handled it. */
public interface UrlLoadingCallback {
    boolean shouldOverrideUrlLoading(WebView webView, String url);

    boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request);
}
