/*
 * Handles the live-room info request. A success passes the data to the activity's handleLiveInfo
 * with false, and other replies and failures do nothing. onAfter hides the loading dialog and
 * re-enables the start and close buttons.
 */
package com.pelmevex.app74590.activity.live

import com.pelmevex.app74590.entity.live.LiveEntity
import com.qianfanyun.base.entity.BaseEntity
import callback.HttpCallback
import retrofit2.Call

internal class LiveInfoCallback(private val activity: StartLiveActivity) : HttpCallback<BaseEntity<LiveEntity>>() {

    override fun onFail(call: Call<BaseEntity<LiveEntity>>?, t: Throwable?, httpCode: Int) {

    }

    override fun onOtherRet(
        response: BaseEntity<LiveEntity>?,
        ret: Int
    ) {

    }

    override fun onSuc(response: BaseEntity<LiveEntity>?) {
        activity.handleLiveInfo(response?.data, false)
    }

    override fun onAfter() {
        activity.loadingDialog?.dismiss()
        // Buttons on both startPanel and setupPanel are re-enabled, whichever panel is showing.
        activity.binding.startPanel.startButton.isEnabled = true
        activity.binding.setupPanel.startButton.isEnabled = true
        activity.binding.startPanel.closeButton.isEnabled = true
        activity.binding.setupPanel.closeButton.isEnabled = true
    }
}
