/*
 * Handles the myencounter host for logged-in users. It forwards the type query parameter as a
 * "type" string extra on a MyMeetActivity Intent, and that extra is null if the parameter is
 * absent. Logged-out users go to login and get null.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.router.UriRouteHandler
import com.pelmevex.app74590.activity.My.MyMeetActivity
import com.pelmevex.app74590.util.IntentHelper
import id.UserSession

class MyMeetRouteHandler : UriRouteHandler() {
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        if (!UserSession.getInstance().isLogin) {
            IntentHelper.startLogin(context)
            return null
        }
        val uri: Uri = Uri.parse(url)
        val type = uri.getQueryParameter("type")
        val intent = Intent(context, MyMeetActivity::class.java)
        intent.putExtra("type", type)
        return intent
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "myencounter"
    }
}
