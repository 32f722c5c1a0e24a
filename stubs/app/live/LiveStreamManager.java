package app.live;

import android.content.Context;
import android.opengl.GLSurfaceView;

import listener.StreamStateListener;
import stream.StreamController;
import stream.StreamEventListener;

/**
 * Stand-in for the live-push SDK's entry (Qiniu-style camera and screen push; a device part): one push
 * session at a time, a {@link StreamController} that keeps the push address and its state. Nothing is
 * captured and no address is connected to, so a fixed push address in the code is never called.
 */
public final class LiveStreamManager {
    private static StreamController current;
    private static boolean paused;

    private LiveStreamManager() {
    }

    /** The session being pushed, or null. */
    public static StreamController current() {
        return current;
    }

    public static StreamController prepareCameraStream(Context context, GLSurfaceView preview, String url,
                                                       StreamStateListener stateListener,
                                                       StreamEventListener sessionListener, String debug) {
        return prepare(url, stateListener, sessionListener);
    }

    public static StreamController prepareScreenStream(Context context, String url, int width, int height,
                                                       StreamStateListener stateListener,
                                                       StreamEventListener sessionListener, boolean withAudio) {
        return prepare(url, stateListener, sessionListener);
    }

    private static StreamController prepare(String url, StreamStateListener stateListener, StreamEventListener sessionListener) {
        if (current != null) {
            current.release();
        }
        current = new StreamController(url, stateListener, sessionListener);
        return current;
    }

    public static void startCameraStream() {
        if (current != null) {
            current.start();
        }
    }

    public static void startScreenStream() {
        startCameraStream();
    }

    public static void restartStream() {
        if (current != null) {
            current.restart();
        }
    }

    public static void stopStream() {
        if (current != null) {
            current.stop();
        }
    }

    public static void resume() {
        paused = false;
    }

    public static void pause() {
        paused = true;
    }

    public static boolean isPaused() {
        return paused;
    }

    public static void release() {
        if (current != null) {
            current.release();
        }
    }

    public static void destroy() {
        current = null;
    }
}
