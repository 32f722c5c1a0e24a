/*
 * Handles the meetradar host with a plain DatingRadarActivity Intent, ignoring the URL and the
 * bundle.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.UriRouteHandler
import com.pelmevex.app74590.activity.DatingRadarActivity

class DatingRadarRouteHandler : UriRouteHandler() {
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        return Intent(context, DatingRadarActivity::class.java)
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "meetradar"
    }
}
