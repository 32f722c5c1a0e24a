/*
 * Dismisses a two-button dialog, then acts on its action key. "closelive" and "living" both mark
 * the activity as closing and call closeLive, with false and true respectively. "location" opens
 * the system location settings, and any other key only dismisses.
 */
package com.pelmevex.app74590.activity.live

import android.content.Intent
import android.provider.Settings
import android.view.View
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog

internal class DialogActionClickListener(private val dialog: Custom2btnDialog, private val action: String, private val activity: StartLiveActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
        when (action) {
            "closelive" -> {
                activity.isClosingLive = true
                activity.closeLive(false)
            }
            "living" -> {
                activity.isClosingLive = true
                activity.closeLive(true)
            }
            "location" -> activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
    }
}
