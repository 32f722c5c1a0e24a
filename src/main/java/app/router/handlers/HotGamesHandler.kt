/*
 * Routes "hot_games" links to CloudGameActivity with a history extra of 0 and a show_type taken
 * from the link's type parameter.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import app.router.UriRouteHandler
import com.pelmevex.app74590.activity.pangolin.CloudGameActivity

/**
 * 云游热游
 */
class HotGamesHandler : UriRouteHandler() {

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "hot_games"
    }

    override fun createIntent(context: Context, openUrl: String, extras: Bundle?): Intent? {
        val intent = Intent(context, CloudGameActivity::class.java)
        intent.putExtra("history", 0)
        var type = "0"
        val uri: Uri = Uri.parse(openUrl)
        try {
            // A missing type makes !! throw, and the catch keeps the default "0". For example, no
            // type gives show_type 0, "type=" gives 1 and "type=2" gives 2.
            type = uri.getQueryParameter("type")!!
        } catch (e: Exception) {
            e.printStackTrace()
        }
        intent.putExtra("show_type", if (!TextUtils.isEmpty(type)) type.toInt() else 1)

        return intent
    }
}
