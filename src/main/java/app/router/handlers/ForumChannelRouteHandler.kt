/*
 * Redirects three hosts to the channel route. The URL is rebuilt under the app's own scheme with a
 * fixed channel id, handed to JumpUtils.openUrl, and the result is always null because the new URL
 * is already opened.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.router.UriRouteHandler
import com.pelmevex.app74590.R
import com.pelmevex.app74590.util.JumpUtils

class ForumChannelRouteHandler : UriRouteHandler() {

    override fun canHandle(context: Context, host: String): Boolean {
        return "forum" == host || "localhome" == host || "usercenter" == host
    }

    /**
     * channel路由
     * 输入形如 xxx://forum localhome usercenter  转为 xxx://channel?cid=x 并打开
     */
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        // The id stays 0 when the host is null.
        var cid: Int = 0
        val uri = Uri.parse(url)
        val host = uri.host
        if (host != null) {
            when (host) {
                "forum" -> {
                    cid = 5
                }
                "localhome" -> {
                    cid = 1
                }
                "usercenter" -> {
                    cid = 4
                }
            }
        }
        // For example, forum yields <app_name_pinyin>://channel?cid=5, localhome yields cid=1, and
        // usercenter yields cid=4.
        val schemeStr =
            context.getString(R.string.app_name_pinyin) + "://channel?cid=$cid"
        JumpUtils.openUrl(context, schemeStr,false)
        return null
    }
}
