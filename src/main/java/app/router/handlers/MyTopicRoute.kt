/*
 * Opens PaiMyTopicActivity for the paimytopic host, but only when the link carries a non-empty
 * uid. Otherwise nothing happens. Null is always returned.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import app.router.UriRouteHandler
import com.pelmevex.app74590.activity.Pai.PaiMyTopicActivity

class MyTopicRoute : UriRouteHandler() {
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val baseUri = Uri.parse(url)
        if (!TextUtils.isEmpty(baseUri.getQueryParameter("uid"))) {
            val acIntent = Intent(context, PaiMyTopicActivity::class.java)
            val uid = baseUri.getQueryParameter("uid")
            // uid is passed as an Int, so it must be a decimal integer, e.g. uid=1001 gives 1001.
            // PersonArticleRoute passes it as a String instead.
            acIntent.putExtra("uid", uid?.toInt())
            context.startActivity(acIntent)
        }
        return null
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "paimytopic"
    }
}
