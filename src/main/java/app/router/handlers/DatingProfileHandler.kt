/*
 * Routes links whose host is "meetprofile" to DatingHomeActivity, copying the link's uid query
 * parameter into the "user_id" extra, and returns the Intent for the caller to start.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.router.UriRouteHandler
import com.pelmevex.app74590.activity.DatingHomeActivity

class DatingProfileHandler : UriRouteHandler() {

    /**
     * Matching is exact and case-sensitive, so a host such as "MeetProfile" is not handled here.
     */
    override fun canHandle(context: Context, host: String): Boolean {
        return host == "meetprofile"
    }

    override fun createIntent(context: Context, openUrl: String, extras: Bundle?): Intent? {
        val uri: Uri = Uri.parse(openUrl)
        val uid: String? = uri.getQueryParameter("uid")
        val intent = Intent(context, DatingHomeActivity::class.java)
        // The uid is passed as a String only when the link carries one.
        if (uid != null) intent.putExtra("user_id", uid)
        return intent
    }
}
