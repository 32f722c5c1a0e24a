/*
 * Confirm handler for a two-button dialog. It dismisses the dialog first; "music" turns off
 * background music and clears the activity's music state, "living" finishes the activity, and any
 * other action only dismisses.
 */
package com.pelmevex.app74590.activity.live

import android.view.View
import android.widget.Toast
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog
import live.LiveUtils
import live.BackgroundMusicPlayer

internal class DialogConfirmClickListener(private val dialog: Custom2btnDialog, private val action: String, private val activity: StartLiveActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
        when {
            "music" == action -> {
                // The player is stopped unconditionally, but the activity's music fields and views
                // are cleared only when LiveUtils.stopMusic returns true; on false a toast reports
                // the failure and the state is left unchanged.
                BackgroundMusicPlayer.stop()
                if (LiveUtils.stopMusic()) {
                    activity.isMusicOn = false
                    activity.isMusicClosed = true
                    activity.binding.musicLayout.visibility = View.GONE
                    activity.binding.musicView.visibility = View.GONE
                    activity.musicName = null
                    activity.musicUrl = null
                } else {
                    Toast.makeText(activity.mContext, "关闭音乐失败", Toast.LENGTH_SHORT).show()
                }
            }
            "living" == action -> activity.finish()
        }
    }
}
