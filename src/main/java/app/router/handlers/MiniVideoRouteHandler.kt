/*
 * Handles the mini_video host with a plain PangolinFullVideoActivity Intent; the URL and bundle
 * are not read.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.UriRouteHandler
import com.pelmevex.app74590.activity.pangolin.PangolinFullVideoActivity

class MiniVideoRouteHandler : UriRouteHandler() {
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        return Intent(context, PangolinFullVideoActivity::class.java)
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "mini_video"
    }
}
