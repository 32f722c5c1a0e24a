package stream;

/**
 * Stand-in for the live-push SDK's session listener (the SDK is a device part: camera, encoder, RTMP push):
 * the session reports a failed audio recording and a stream it restarted.
 */
public interface StreamEventListener {
    void onRecordAudioFailedHandled(int code);

    void onRestartStreamingHandled(int code);
}
