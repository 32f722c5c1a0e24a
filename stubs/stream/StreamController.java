package stream;

import android.os.Handler;
import android.os.Looper;

import listener.StreamStateListener;

/**
 * Stand-in for one push session of the live-push SDK (a device part: camera or screen capture, encoder,
 * RTMP push). It opens no connection and captures nothing: it keeps the push address it was given and its
 * state, and reports each state to its listener on the main thread, as the SDK does.
 */
public class StreamController {
    public static final int READY = 1;
    public static final int STREAMING = 2;
    public static final int STOPPED = 3;
    public static final int RELEASED = 4;

    private final String url;
    private final StreamStateListener stateListener;
    private final StreamEventListener sessionListener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private int state;

    public StreamController(String url, StreamStateListener stateListener, StreamEventListener sessionListener) {
        this.url = url;
        this.stateListener = stateListener;
        this.sessionListener = sessionListener;
        setState(READY);
    }

    public String getUrl() {
        return url;
    }

    public int getState() {
        return state;
    }

    public boolean isStreaming() {
        return state == STREAMING;
    }

    public void start() {
        if (state == READY || state == STOPPED) {
            setState(STREAMING);
        }
    }

    /** Starts again after a broken push; the session listener is told. */
    public void restart() {
        if (state != RELEASED) {
            setState(STREAMING);
            if (sessionListener != null) {
                main.post(() -> sessionListener.onRestartStreamingHandled(0));
            }
        }
    }

    public void stop() {
        if (state == STREAMING) {
            setState(STOPPED);
        }
    }

    public void release() {
        setState(RELEASED);
    }

    private void setState(int newState) {
        state = newState;
        if (stateListener != null) {
            main.post(() -> stateListener.onStateChanged(newState));
        }
    }
}
