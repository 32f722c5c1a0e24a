/*
 * Maps "read_novels" links to an Intent for NovelReadRecordActivity with no extras and returns it
 * unstarted, leaving the start to whoever called createIntent.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.UriRouteHandler
import com.pelmevex.app74590.activity.pangolin.NovelReadRecordActivity

class NovelReadRecordHandler:UriRouteHandler() {
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {

        return Intent(context, NovelReadRecordActivity::class.java)
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return host=="read_novels"
    }
}
