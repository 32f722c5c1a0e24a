/*
 * Routes "thread" links to a post screen. DebugConfig.useBaseFunctionPost chooses between
 * BaseFunctionPostActivity and the intent built by IntentHelper.createSystemPostIntent.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.router.UriRouteHandler
import com.pelmevex.app74590.activity.basefunction.BaseFunctionPostActivity
import com.pelmevex.app74590.util.IntentHelper
import com.wangjing.utilslibrary.EventLogUtils
import config.DebugConfig

class ThreadHandler : UriRouteHandler() {

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "thread"
    }

    override fun createIntent(context: Context, openUrl: String, extras: Bundle?): Intent? {
        val uri = Uri.parse(openUrl)
        return if (DebugConfig.useBaseFunctionPost) {
            val intent = Intent(context, BaseFunctionPostActivity::class.java)
            // String concatenation turns a missing tid into the text "null" rather than a null
            // extra.
            intent.putExtra("tid", "" + uri.getQueryParameter("tid"))
            intent
        } else {
            EventLogUtils.e("UtilsUtils", "执行了thread")
            // Here tid, replyid and toComment are passed exactly as read from the link, and each
            // may be null.
            IntentHelper.createSystemPostIntent(uri.getQueryParameter("tid"), uri.getQueryParameter("replyid"), uri.getQueryParameter("toComment"))
        }
    }
}
