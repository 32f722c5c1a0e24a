/*
 * Opens MyGroupActivity for the chatgrouplist host when the user is logged in, and the login
 * screen otherwise. It starts the activity itself, so null is always returned.
 */
package app.router.handlers

import id.UserSession
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.UriRouteHandler
import com.pelmevex.app74590.activity.Chat.MyGroupActivity
import com.pelmevex.app74590.util.IntentHelper

class GroupListRoute : UriRouteHandler() {
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        if (UserSession.getInstance().isLogin()) {
            // The url and bundle are not read; the screen opens with no extras.
            val acIntent = Intent(context, MyGroupActivity::class.java)
            context.startActivity(acIntent)
        } else {
            IntentHelper.startLogin(context)
        }
        return null
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "chatgrouplist"
    }
}
