/*
 * Receives the server reply to a close-live request. With silent set, no outcome touches the
 * screen. Otherwise, any non-success reply stops streaming and finishes the activity. A success
 * stops streaming and music, gathers the summary figures into a Bundle for LiveFinishActivity,
 * starts it and finishes. Transport failures are ignored in both modes.
 */
package com.pelmevex.app74590.activity.live

import android.content.Intent
import android.os.Bundle
import com.pelmevex.app74590.entity.live.LiveEntity
import com.qianfanyun.base.entity.BaseEntity
import live.LiveUtils
import live.BackgroundMusicPlayer
import callback.HttpCallback
import retrofit2.Call

internal class LiveFinishCallback(private val silent: Boolean, private val activity: StartLiveActivity) : HttpCallback<BaseEntity<LiveEntity>>() {

    override fun onFail(call: Call<BaseEntity<LiveEntity>>?, t: Throwable?, httpCode: Int) {

    }

    override fun onOtherRet(response: BaseEntity<LiveEntity>?, ret: Int) {
        if (!silent) {
            LiveUtils.stopStreaming()
            activity.finish()
        }
    }

    override fun onSuc(response: BaseEntity<LiveEntity>?) {
        if (silent) {
        } else {
            try {
                activity.isLiveEnded = true
                LiveUtils.stopStreaming()
                if (BackgroundMusicPlayer.isPlaying()) {
                    BackgroundMusicPlayer.stop()
                }
                val extras = Bundle()
                extras.putString("avatar", activity.liveBean?.data?.user?.avatar)
                extras.putString("duration", activity.duration)
                // Hot and viewer counts are read back from on-screen text; the viewer text loses
                // its 观看 label, so "123观看" becomes "123".
                extras.putString("hot", activity.binding.liveInfoLayout.hotLayout.tvHot.text.toString())
                extras.putString("look", activity.binding.liveInfoLayout.tvWatchNum.text.toString().replace("观看", ""))
                // A null reply or data gives gift "0", while num becomes the text "null", since
                // toString is applied to the nullable value.
                extras.putString("gift", response?.data?.gift_num ?: "0")
                extras.putString("num", response?.data?.live_num.toString())

                val intentFinish = Intent(activity, LiveFinishActivity::class.java)
                intentFinish.putExtras(extras)
                activity.startActivity(intentFinish)

                // The summary screen is started before this activity finishes.
                activity.finish()

            } catch (e: Exception) {
                // An exception skips every later step, including finish, and is only printed.
                e.printStackTrace()
            }
        }
    }

    override fun onAfter() {

    }
}
