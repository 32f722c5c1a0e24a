/*
 * Picks the search screen for "forumsearch" links from the search style setting: 1 opens
 * ForumSearchActivity, 3 opens the configured search URL, and any other value defers to
 * DefaultUrlHandler. The default route's Intent is the only one ever returned.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.UriRouteHandler
import app.router.fallback.DefaultUrlHandler
import com.pelmevex.app74590.activity.Forum.ForumSearchActivity
import com.pelmevex.app74590.util.AppUtils
import config.AppSettings

class ForumSearchHandler : UriRouteHandler() {
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        if (AppSettings.getInstance().getSearchStyle() == 1) {//打开自研页面
            context.startActivity(Intent(context, ForumSearchActivity::class.java))
            return null
        } else if (AppSettings.getInstance().getSearchStyle() == 3) {//外链
            // The link's own query is not forwarded; only the configured search URL is opened.
            AppUtils.openUrl(context, AppSettings.getInstance().getSearchUrl(), false);
            return null
        }

        return DefaultUrlHandler.createIntent(context,url,bundle)
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "forumsearch"
    }
}
