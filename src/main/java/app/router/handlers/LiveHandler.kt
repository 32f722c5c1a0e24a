/*
 * Routes "live" links to LookLiveActivity with the room id and live id from the link, unless the
 * floating playback window is already showing. In that case it shows a toast and returns null.
 * When the top activity is a SystemWebviewActivity whose url ends in the live list path, the
 * intent is also flagged as coming from that list.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import app.router.UriRouteHandler
import com.pelmevex.app74590.activity.live.LookLiveActivity
import com.pelmevex.app74590.service.FloatViewService
import com.pelmevex.app74590.webviewlibrary.SystemWebviewActivity
import com.wangjing.utilslibrary.AppUtils

class LiveHandler : UriRouteHandler() {

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "live"
    }

    override fun createIntent(context: Context, openUrl: String, extras: Bundle?): Intent? {
        val uri: Uri = Uri.parse(openUrl)
        val liveId: String? = uri.getQueryParameter("live_id")
        val roomId: String? = uri.getQueryParameter("id")
        if (!FloatViewService.isFloatShowing) {
            val intent = Intent(context, LookLiveActivity::class.java)
            intent.putExtra("roomId", roomId)
            // roomId stays null when the link has no id parameter, while a missing live_id is sent
            // as "-1".
            intent.putExtra("liveId", liveId ?: "-1")
            // Only a SystemWebviewActivity exposes the url checked here; with any other top
            // activity, isFromLiveList is not set.
            if (AppUtils.getTopActivity() is SystemWebviewActivity) {
                val activity = AppUtils.getTopActivity() as SystemWebviewActivity
                val url = activity.url
                if (url.endsWith("store-view/live/list")) {
                    intent.putExtra("isFromLiveList", true)
                }
            }
            return intent
        } else {
            Toast.makeText(context, "当前正在悬浮窗播放", Toast.LENGTH_SHORT).show()
            return null
        }
    }
}
