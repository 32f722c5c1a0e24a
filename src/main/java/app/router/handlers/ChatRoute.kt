/*
 * Routes the chat host. A logged-in user gets the Intent that ChatDispatcher builds from the url
 * and bundle. Anyone else is sent to login and the caller gets null.
 */
package app.router.handlers

import id.UserSession
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.UriRouteHandler
import chat.ChatDispatcher
import com.pelmevex.app74590.util.IntentHelper

class ChatRoute : UriRouteHandler() {
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        if (!UserSession.getInstance().isLogin()) {
            IntentHelper.startLogin(context)
        } else {
            return ChatDispatcher.createIntent(context, url, bundle)
        }
        // Reached only on the logged-out path, after the login screen was started.
        return null
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "chat"
    }
}
