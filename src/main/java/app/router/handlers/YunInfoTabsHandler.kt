/*
 * For "tabs_yun_info" links, returns an ArticleActivity Intent whose "type" extra is
 * ArticleActivity.TabType.MULTI_TAB. The URL's query is ignored and the activity is not started
 * here.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.UriRouteHandler
import com.pelmevex.app74590.activity.pangolin.ArticleActivity

class YunInfoTabsHandler : UriRouteHandler() {
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {

        val intent = Intent(context, ArticleActivity::class.java)
        intent.putExtra("type", ArticleActivity.TabType.MULTI_TAB)
        return intent
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "tabs_yun_info"
    }
}
