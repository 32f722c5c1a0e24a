package com.pelmevex.app74590.webviewlibrary;

/** How the app's web views load: from their cache where they may (on) or always from the network. */
public class WebViewConfig {
    public static final WebViewConfig INSTANCE = new WebViewConfig();
    private boolean cacheEnabled = true;

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }
}
