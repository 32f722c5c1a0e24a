/*
 * Collects a web view's settings, JS bridges and callbacks in public fields, with each setter
 * returning the builder so calls can be chained. Two parallel callback sets are kept: the sysweb
 * types for the system WebView and the x5 types for the X5 core. Each set's methods take that
 * engine's own classes, so a screen can fill both sets and neither affects the other. Fields that
 * are never set stay at Java defaults: false, 0 or null.
 */
package webview;

import java.util.LinkedHashMap;
import java.util.Map;

import sysweb.FileChooserCallback;
import sysweb.RequestInterceptor;
import sysweb.UrlLoadingCallback;
import sysweb.WebChromeCallback;
import x5.X5ChromeCallback;
import x5.X5FileChooserCallback;
import x5.X5RequestInterceptor;
import x5.X5UrlLoadingCallback;

/** The settings, JS bridges and callbacks that {@link IWebview#setWebviewBuilderWithBuild} applies. */
public class WebviewBuilder {
    public boolean debug;
    public String userAgent;
    public String cachePath;
    public String tag;
    /**
     * Stored as given; no value is checked or limited here.
     */
    public int webMode;
    public boolean javaScriptEnabled;
    public boolean domStorageEnabled;
    public boolean overseaSite;
    /**
     * Bridges keyed by the name they are added under, kept in the order they were first added.
     * Adding a second bridge under the same name replaces the first but keeps its place in the
     * order.
     */
    public final Map<String, Object> javascriptInterfaces = new LinkedHashMap<>();
    public OnScrollChangeListener scrollChangeListener;
    /**
     * The fields from here to requestInterceptor take android.webkit types and suit only the
     * system WebView.
     */
    public FileChooserCallback fileChooser;
    public UrlLoadingCallback urlLoading;
    public WebChromeCallback chromeCallback;
    public RequestInterceptor requestInterceptor;
    /**
     * The fields from here to the end take X5 core types and suit only the X5 web view.
     */
    public X5FileChooserCallback x5FileChooser;
    public X5UrlLoadingCallback x5UrlLoading;
    public X5ChromeCallback x5ChromeCallback;
    public X5RequestInterceptor x5RequestInterceptor;

    public WebviewBuilder setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public WebviewBuilder setUserAgent(String userAgent) {
        this.userAgent = userAgent;
        return this;
    }

    public WebviewBuilder setCachePath(String cachePath) {
        this.cachePath = cachePath;
        return this;
    }

    public WebviewBuilder setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public WebviewBuilder setWebMode(int webMode) {
        this.webMode = webMode;
        return this;
    }

    public WebviewBuilder setJavaScriptEnabled(boolean enabled) {
        this.javaScriptEnabled = enabled;
        return this;
    }

    public WebviewBuilder setDomStorageEnabled(boolean enabled) {
        this.domStorageEnabled = enabled;
        return this;
    }

    public WebviewBuilder setOverseaSite(boolean overseaSite) {
        this.overseaSite = overseaSite;
        return this;
    }

    public WebviewBuilder addJavascriptInterface(Object bridge, String name) {
        // The name is the map key, so only the last bridge given for a name is kept.
        javascriptInterfaces.put(name, bridge);
        return this;
    }

    public WebviewBuilder setOnScrollChangeListener(OnScrollChangeListener listener) {
        this.scrollChangeListener = listener;
        return this;
    }

    public WebviewBuilder setFileChooser(FileChooserCallback callback) {
        this.fileChooser = callback;
        return this;
    }

    public WebviewBuilder setUrlLoading(UrlLoadingCallback callback) {
        this.urlLoading = callback;
        return this;
    }

    public WebviewBuilder setChromeCallback(WebChromeCallback callback) {
        this.chromeCallback = callback;
        return this;
    }

    public WebviewBuilder setRequestInterceptor(RequestInterceptor interceptor) {
        this.requestInterceptor = interceptor;
        return this;
    }

    public WebviewBuilder setX5FileChooser(X5FileChooserCallback callback) {
        this.x5FileChooser = callback;
        return this;
    }

    public WebviewBuilder setX5UrlLoading(X5UrlLoadingCallback callback) {
        this.x5UrlLoading = callback;
        return this;
    }

    public WebviewBuilder setX5ChromeCallback(X5ChromeCallback callback) {
        this.x5ChromeCallback = callback;
        return this;
    }

    public WebviewBuilder setX5RequestInterceptor(X5RequestInterceptor interceptor) {
        this.x5RequestInterceptor = interceptor;
        return this;
    }
}
