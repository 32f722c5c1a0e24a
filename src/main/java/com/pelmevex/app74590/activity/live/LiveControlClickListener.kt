/*
 * Stops and then releases the activity's stream controller on click; when the controller is null
 * the click does nothing.
 */
package com.pelmevex.app74590.activity.live

import android.view.View

internal class LiveControlClickListener(private val activity: StartLiveActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.streamController?.let {
            it.stop()
            it.release()
        }
    }

}
