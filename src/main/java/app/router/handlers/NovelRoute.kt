/*
 * Maps the novel host to an Intent for NovelActivity and ignores url and bundle. The Intent is
 * returned rather than started here.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.UriRouteHandler
import com.pelmevex.app74590.activity.pangolin.NovelActivity

class NovelRoute : UriRouteHandler() {
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        return Intent(context, NovelActivity::class.java)
    }

    override fun canHandle(context: Context, host: String): Boolean {
        // The match is exact and case-sensitive.
        return host == "novel"
    }
}
