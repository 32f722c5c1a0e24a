package web;

import webview.WebViewHolder;

/** Holds the screen's web view once it is made. */
public class WebViewContainer {
    private final WebViewHolder holder;

    public WebViewContainer(WebViewHolder holder) {
        this.holder = holder;
    }

    public WebViewHolder getHolder() {
        return holder;
    }
}
