package com.pelmevex.app74590.webviewlibrary;

import android.content.Context;

import com.wangjing.qfwebview.custom.CustomWebview;

import webview.WebViewHolder;

/** Gives a web view for a page that needs one without showing it (a reply box's page). */
public class WebViewHelper {
    public static WebViewHolder getWebView(Context context) {
        return new CustomWebview(context);
    }
}
