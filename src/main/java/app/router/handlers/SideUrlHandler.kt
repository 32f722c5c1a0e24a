/*
 * Turns "side" links into a detail Intent from IntentHelper.createPaiDetailIntent and returns it
 * without starting it.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.router.UriRouteHandler
import com.pelmevex.app74590.util.IntentHelper
import com.wangjing.utilslibrary.EventLogUtils

class SideUrlHandler : UriRouteHandler() {
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri: Uri = Uri.parse(url)
        EventLogUtils.e("UtilsUtils", "执行了thread")
        // Query names differ from the argument names: sid is passed as problemId, reply_id as
        // commentId, pagettitle as source and toComment as show_reply_id.
        val problemId = uri.getQueryParameter("sid")
        val commentId: String? = uri.getQueryParameter("reply_id")
        val queryParameterNames: Set<String> = uri.queryParameterNames
        val scenarioId: String? = uri.getQueryParameter("scenario")
        // True only when the query contains "scenario", even with an empty value;
        // "?sid=9&scenario=" gives true.
        val showProblemId = queryParameterNames.size > 0 && queryParameterNames.contains("scenario")
        val source = uri.getQueryParameter("pagettitle")
        val show_reply_id = uri.getQueryParameter("toComment")

        val intent =
            IntentHelper.createPaiDetailIntent(problemId, commentId, scenarioId, showProblemId, source, show_reply_id)
        return intent
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "side"
    }
}
