package webview;

/** The web view that a screen holds (an {@link IWebview}). */
public interface WebViewHolder extends IWebview {
}
