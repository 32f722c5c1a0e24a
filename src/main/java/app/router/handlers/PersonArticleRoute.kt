/*
 * Opens PersonArticleActivity for the contentWorks host when the link has a non-empty uid.
 * Otherwise nothing happens. Null is always returned.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import app.router.UriRouteHandler
import com.pelmevex.app74590.activity.My.PersonArticleActivity

/**
 * 查看个人 作品
 */
class PersonArticleRoute : UriRouteHandler() {
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val baseUri = Uri.parse(url)
        if (!TextUtils.isEmpty(baseUri.getQueryParameter("uid"))) {
            val acIntent = Intent(context, PersonArticleActivity::class.java)
            // The uid is passed through as the raw query String and is not converted to a number,
            // unlike MyTopicRoute.
            acIntent.putExtra("uid", baseUri.getQueryParameter("uid"))
            context.startActivity(acIntent)
        }
        return null
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "contentWorks"
    }
}
