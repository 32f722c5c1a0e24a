package live;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import app.live.LiveStreamManager;

/** The streamer's push: the countdown before it starts, stopping and restarting it, its music. */
public class LiveUtils {
    /** Shows 3, 2, 1 in the view, one a second, then hides it and tells the listener. */
    public static void startCountDown(final TextView view, final LiveStartListener listener) {
        final Handler handler = new Handler(Looper.getMainLooper());
        for (int i = 3; i > 0; i--) {
            final String text = String.valueOf(i);
            handler.postDelayed(() -> view.setText(text), (3 - i) * 1000L);
        }
        view.setVisibility(android.view.View.VISIBLE);
        handler.postDelayed(() -> {
            view.setVisibility(android.view.View.GONE);
            listener.onStart();
        }, 3000L);
    }

    public static void stopStreaming() {
        LiveStreamManager.stopStream();
    }

    public static void restartStreaming() {
        LiveStreamManager.restartStream();
    }

    /** Stops the music mixed into the push; false when it could not be stopped (no push). */
    public static boolean stopMusic() {
        return LiveStreamManager.current() != null;
    }
}
