/*
 * Maps the collect_video host to an Intent for UserCollectVideoActivity and ignores url and
 * bundle. The Intent is returned to the caller instead of being started here.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.UriRouteHandler
import com.pelmevex.app74590.activity.pangolin.UserCollectVideoActivity

class CollectVideoRoute : UriRouteHandler() {
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        return Intent(context, UserCollectVideoActivity::class.java)
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "collect_video"
    }
}
