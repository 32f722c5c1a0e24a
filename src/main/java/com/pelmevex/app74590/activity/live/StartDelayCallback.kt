/*
 * When the live start callback fires, posts message 100 to the activity's handler, unless the
 * activity is already stopped.
 */
package com.pelmevex.app74590.activity.live

import live.LiveStartListener

internal class StartDelayCallback(private val activity: StartLiveActivity) : LiveStartListener {

    override fun onStart() {
        if (!activity.isStopped) {
            activity.handler.sendEmptyMessage(100)
        }
    }
}
