/*
 * Handles the allforum host. It logs the call, reads the page title from the pagettitle query
 * parameter, and returns the forum Intent from IntentHelper; a missing parameter passes a null
 * title.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.router.UriRouteHandler
import com.pelmevex.app74590.util.IntentHelper
import com.wangjing.utilslibrary.EventLogUtils

class AllForumRouteHandler : UriRouteHandler() {
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        EventLogUtils.e("UtilsUtils","执行了allforum jumpForum_AllActivity ")
        val titlestr = Uri.parse(url).getQueryParameter("pagettitle")
        return IntentHelper.createForumIntent(titlestr)
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "allforum"
    }
}
