package webview;

/** The web view's scroll position moved (l, t: new offsets; oldl, oldt: the previous ones). */
public interface OnScrollChangeListener {
    void onScrollChanged(int l, int t, int oldl, int oldt);
}
