/*
 * Handles the blackList host. It starts BlackListActivity itself and returns null, so the router's
 * caller has no Intent left to launch.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.UriRouteHandler
import com.pelmevex.app74590.activity.My.BlackListActivity

class BlackListRouteHandler : UriRouteHandler() {
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        context.startActivity(Intent(context, BlackListActivity::class.java))
        return null
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "blackList"
    }
}
