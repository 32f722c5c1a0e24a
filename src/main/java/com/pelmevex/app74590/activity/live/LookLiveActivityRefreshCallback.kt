/*
 * Passes a live refresh to the activity's handler as message 100, but only while listIndex is
 * false.
 */
package com.pelmevex.app74590.activity.live

import live.LiveRefreshListener

class LookLiveActivityRefreshCallback(
    private val activity: LookLiveActivity
) : LiveRefreshListener {

    override fun onRefresh() {
        if (!activity.listIndex) {
            activity.mHandler?.sendEmptyMessage(100)
        }
    }
}
