/*
 * Handles the yun_info host with an ArticleActivity Intent whose "type" extra is
 * TabType.SINGLE_TAB; the URL and bundle are not read.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.UriRouteHandler
import com.pelmevex.app74590.activity.pangolin.ArticleActivity

class YunInfoRouteHandler : UriRouteHandler() {
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val intent = Intent(context, ArticleActivity::class.java)
        intent.putExtra("type", ArticleActivity.TabType.SINGLE_TAB);
        return intent
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "yun_info"
    }
}
