/*
 * Stream event listener that ignores both audio recording failures and streaming restart events.
 */
package com.pelmevex.app74590.activity.live

import stream.StreamEventListener

internal class SilentStreamCallback : StreamEventListener {

    override fun onRecordAudioFailedHandled(code: Int) {

    }

    override fun onRestartStreamingHandled(code: Int) {

    }

}
