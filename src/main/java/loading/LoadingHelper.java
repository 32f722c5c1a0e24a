/*
 * Captures a view, usually a WebView, as one bitmap for a poster. A Builder collects the view,
 * whether to scroll to the top first, a delay in milliseconds and a PosterMergeListener. start()
 * first calls the listener's onStart. It fails at once with code 1 when there is no view or it has
 * no width. Otherwise, after the delay, it draws the view on the main thread into a bitmap and
 * hands that to onSuccess.
 */
package loading;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import longshotlistener.PosterMergeListener;

/**
 * Takes the long screenshot of a web page for its poster: the page drawn from the top into one bitmap
 * (as tall as its content), handed to the listener.
 */
public class LoadingHelper {
    private final View webView;
    private final boolean autoScroll;
    private final int scrollDelay;
    private final PosterMergeListener listener;

    private LoadingHelper(Builder builder) {
        this.webView = builder.webView;
        this.autoScroll = builder.autoScroll;
        this.scrollDelay = builder.scrollDelay;
        this.listener = builder.listener;
    }

    public void start() {
        if (listener != null) {
            listener.onStart();
        }
        // A zero width means the view is not laid out, and a bitmap cannot be made zero pixels
        // wide.
        if (webView == null || webView.getWidth() == 0) {
            if (listener != null) {
                listener.onFail(1, "没有可截取的页面");
            }
            return;
        }
        // With the default delay of 0, the capture still waits for the next main-loop turn.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // getContentHeight is in CSS pixels, so it is scaled by density. For example, 1500 at
            // density 2.0 gives 3000 px. Other views use their own height.
            int height = Math.max(webView.getHeight(), webView instanceof android.webkit.WebView
                    ? (int) (((android.webkit.WebView) webView).getContentHeight() * webView.getResources().getDisplayMetrics().density) : 0);
            // At least 1 pixel tall, because createBitmap rejects a zero height.
            Bitmap bitmap = Bitmap.createBitmap(webView.getWidth(), Math.max(1, height), Bitmap.Config.ARGB_8888);
            // Saved so the user's scroll position is restored after drawing.
            int scrollY = webView.getScrollY();
            if (autoScroll) {
                webView.scrollTo(0, 0);
            }
            webView.draw(new Canvas(bitmap));
            webView.scrollTo(0, scrollY);
            if (listener != null) {
                listener.onSuccess(bitmap, false);
            }
        }, scrollDelay);
    }

    /**
     * Defaults are no auto-scroll, no delay and no listener.
     */
    public static class Builder {
        private final Context context;
        private View webView;
        private boolean autoScroll;
        private int scrollDelay;
        private PosterMergeListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setWebView(View webView) {
            this.webView = webView;
            return this;
        }

        public Builder setAutoScroll(boolean autoScroll) {
            this.autoScroll = autoScroll;
            return this;
        }

        public Builder setScrollDelay(int scrollDelay) {
            this.scrollDelay = scrollDelay;
            return this;
        }

        public Builder setListener(PosterMergeListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadingHelper build() {
            return new LoadingHelper(this);
        }
    }
}
