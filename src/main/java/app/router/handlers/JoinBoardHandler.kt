/*
 * Handles "joinForum" links by starting JoinBoardActivity itself with the link's uid as the "uid"
 * extra. It returns null, so the router starts nothing more.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import app.router.UriRouteHandler
import com.pelmevex.app74590.activity.My.JoinBoardActivity

/**
 * jiaru版块
 */
class JoinBoardHandler : UriRouteHandler() {

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "joinForum"
    }

    override fun createIntent(context: Context, openUrl: String, extras: Bundle?): Intent? {
        val uri: Uri = Uri.parse(openUrl)
        // When uid is absent or empty, nothing is started and null is still returned.
        if (!TextUtils.isEmpty(uri.getQueryParameter("uid"))) {
            val intent = Intent(context, JoinBoardActivity::class.java)
            intent.putExtra("uid", uri.getQueryParameter("uid"))
            context.startActivity(intent)
        }
        return null
    }
}
