/*
 * Handles the videoList host by letting PayVideoListActivity navigate on its own. It returns null,
 * so no Intent reaches the caller.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.UriRouteHandler
import com.pelmevex.app74590.activity.PayVideoListActivity

class PayVideoListRoute : UriRouteHandler() {
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        PayVideoListActivity.naveToActivity(context)
        return null
    }

    override fun canHandle(context: Context, host: String): Boolean {
        // The comparison is case-sensitive, so only "videoList" with a capital L matches.
        return host == "videoList"
    }
}
