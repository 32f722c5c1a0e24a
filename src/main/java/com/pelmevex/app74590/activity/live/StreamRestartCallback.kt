/*
 * Stream event listener that restarts streaming through LiveUtils whenever a restart event
 * arrives, and ignores audio recording failures.
 */
package com.pelmevex.app74590.activity.live

import live.LiveUtils
import stream.StreamEventListener

internal class StreamRestartCallback : StreamEventListener {

    override fun onRecordAudioFailedHandled(code: Int) {}

    override fun onRestartStreamingHandled(code: Int) {
        LiveUtils.restartStreaming()
    }

}
