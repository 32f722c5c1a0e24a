package xiaoe;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Stand-in for the Xiao-e-tong (knowledge shop) SDK: its web view is a plain android.webkit.WebView
 * in the given container, and the shop login token that the app hands over is kept on it (the SDK
 * would pass it to the shop page). The shop's share and re-login requests come from the page, so
 * without the shop they never come.
 */
public class XiaoEManager {
    private static final XiaoEManager INSTANCE = new XiaoEManager();

    public static XiaoEManager getInstance() {
        return INSTANCE;
    }

    /** The shop's web view and the login token it holds (both null when signed out). */
    public static class Web {
        public final WebView webView;
        public XiaoEWebCallback callback;
        public String tokenKey;
        public String tokenValue;

        Web(WebView webView) {
            this.webView = webView;
        }
    }

    public Object createWeb(Activity activity, String url, ViewGroup container, int themeColor) {
        Web web = new Web(new WebView(activity));
        container.addView(web.webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        web.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (web.callback != null) {
                    web.callback.onLoading(title);
                }
            }
        });
        web.webView.loadUrl(url);
        return web;
    }

    public void setCallback(Object web, XiaoEWebCallback callback) {
        ((Web) web).callback = callback;
    }

    public void setToken(Object web, String key, String value) {
        ((Web) web).tokenKey = key;
        ((Web) web).tokenValue = value;
    }

    public void logout(Object web) {
        setToken(web, null, null);
    }

    public boolean canGoBack(Object web) {
        return ((Web) web).webView.canGoBack();
    }

    public void goBack(Object web) {
        ((Web) web).webView.goBack();
    }

    public void reload(Object web) {
        ((Web) web).webView.reload();
    }

    /** Asks the shop page for its share data (answered through onCallBackWithData). */
    public void share(Object web) {
        ((Web) web).webView.evaluateJavascript("window.xeShare && window.xeShare()", null);
    }

    public Object getShareId(Object web) {
        return ((Web) web).webView.getUrl();
    }

    public void onActivityResult(Object web, int requestCode, int resultCode, Intent data) {
    }

    public void onPause(Object web) {
        ((Web) web).webView.onPause();
    }

    public void onResume(Object web) {
        ((Web) web).webView.onResume();
    }

    public void onDestroy(Object web) {
        ((Web) web).webView.destroy();
    }
}
