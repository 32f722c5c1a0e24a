/*
 * Handles the mymeetgift host. It starts DatingGiftActivity directly, or login when nobody is
 * logged in, and returns null in both cases, so the caller has nothing to launch.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.UriRouteHandler
import com.pelmevex.app74590.activity.DatingGiftActivity
import com.pelmevex.app74590.util.IntentHelper
import id.UserSession

class DatingGiftRouteHandler : UriRouteHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return "mymeetgift" == host
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        if (UserSession.getInstance().isLogin) {
            context.startActivity(Intent(context, DatingGiftActivity::class.java))
        } else {
            IntentHelper.startLogin(context);
        }

        return null
    }
}
