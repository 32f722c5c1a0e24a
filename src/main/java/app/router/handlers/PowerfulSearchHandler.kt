/*
 * Serves "powerfulsearch" links according to the search style setting: 2 opens
 * PowerfulSearchActivity with the link's keyword, 3 opens the configured search URL, and other
 * values defer to DefaultUrlHandler.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.router.UriRouteHandler
import app.router.fallback.DefaultUrlHandler
import com.pelmevex.app74590.powerfusearch.activity.PowerfulSearchActivity
import com.pelmevex.app74590.util.AppUtils
import config.AppSettings

class PowerfulSearchHandler : UriRouteHandler() {
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri: Uri = Uri.parse(url)
        if (AppSettings.getInstance().getSearchStyle() == 2) {//打开自研页面
            val intent = Intent(context, PowerfulSearchActivity::class.java)
            // "?keyword=tea" passes "tea"; a missing keyword parameter puts a null extra.
            intent.putExtra("keyword", uri.getQueryParameter("keyword"))
            context.startActivity(intent)
            return null
        } else if (AppSettings.getInstance().getSearchStyle() == 3) {//外链
            AppUtils.openUrl(context, AppSettings.getInstance().getSearchUrl(), false)
            return null
        }

        // Style 1, which ForumSearchHandler treats as its own page, reaches this default route
        // here.
        return DefaultUrlHandler.createIntent(context,url,bundle)
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "powerfulsearch"
    }
}
