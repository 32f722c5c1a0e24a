package intercept;

/**
 * Answers a web page's requests from the app instead of the network: none is kept in the app, so every
 * request loads (null).
 */
public class WebResourceInterceptor {
    public static final WebResourceInterceptor INSTANCE = new WebResourceInterceptor();

    public android.webkit.WebResourceResponse intercept(android.webkit.WebResourceRequest request) {
        return null;
    }

    public com.tencent.smtt.export.external.interfaces.WebResourceResponse interceptX5(com.tencent.smtt.export.external.interfaces.WebResourceRequest request) {
        return null;
    }
}
