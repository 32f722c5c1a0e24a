package com.pelmevex.app74590.wedgit.playvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import callback.MapAddressCallback;

/**
 * The frame that plays a video given as a web page: the page in a web view, and a share icon.
 */
public class WebViewPlayView extends FrameLayout {

    private WebView webView;
    private TextView shareIcon;
    private String url;

    public WebViewPlayView(Context context) {
        super(context);
    }

    public WebViewPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(String url) {
        this.url = url;
        if (webView == null) {
            webView = new WebView(getContext());
            addView(webView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        webView.loadUrl(url);
    }

    public String getUrl() {
        return url;
    }

    /** Shows the share icon; a tap on it calls the callback. */
    public void setShareIconVisiable(MapAddressCallback callback) {
        if (shareIcon == null) {
            shareIcon = new TextView(getContext());
            shareIcon.setText("分享");
            shareIcon.setPadding(24, 24, 24, 24);
            addView(shareIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        shareIcon.setOnClickListener(v -> callback.getData(url));
    }
}
