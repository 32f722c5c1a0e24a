/*
 * Handles the ccb host by appending the user's uid to the URL and opening it as a web page;
 * logged-out users get the login screen and a null result.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.UriRouteHandler
import app.router.schemes.WebSchemeRouteHandler
import com.pelmevex.app74590.util.IntentHelper
import id.UserSession

class CcbRouteHandler : UriRouteHandler() {
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        return if (UserSession.getInstance().isLogin) {
            val newUrl = url + (if (url.contains("?")) "&" else "?") + "uid=" + UserSession.getInstance().getTUid()
            WebSchemeRouteHandler.instance.createIntent(context, newUrl, bundle)
        } else {
            IntentHelper.startLogin(context)
            null
        }
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "ccb"
    }
}
