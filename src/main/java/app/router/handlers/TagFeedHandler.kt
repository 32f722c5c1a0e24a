/*
 * Handles "tagFeed" links by starting TagDetailActivity itself with tag_id and type from the link
 * as String extras, and returns null.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.router.UriRouteHandler
import com.pelmevex.app74590.activity.TagDetailActivity

class TagFeedHandler : UriRouteHandler() {

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "tagFeed"
    }

    override fun createIntent(context: Context, openUrl: String, extras: Bundle?): Intent? {
        val uri = Uri.parse(openUrl)
        val intent = Intent(context, TagDetailActivity::class.java)

        // Each value is prefixed with "0", so tag_id=12 becomes "012" and a missing tag_id becomes
        // "0".
        intent.putExtra("tag_id", "0" + (uri.getQueryParameter("tag_id") ?: ""))
        intent.putExtra("type", "0" + (uri.getQueryParameter("type") ?: ""))
        context.startActivity(intent)

        return null
    }
}
