/*
 * Claims http and https links whatever their letter case, so "HTTPS" matches too. IntentHelper
 * then builds the web screen's intent from the url and the bundle.
 */
package app.router.schemes

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.SchemeRouteHandler
import com.pelmevex.app74590.util.IntentHelper

/** http and https links open the app's web screen. */
class WebSchemeRouteHandler : SchemeRouteHandler() {
    override fun canHandle(context: Context, scheme: String): Boolean {
        return scheme.equals("http", true) || scheme.equals("https", true)
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        return IntentHelper.createWebviewIntent(context, url, bundle)
    }

    companion object {
        /**
         * A shared instance for callers that need this handler without constructing one.
         */
        @JvmField
        val instance = WebSchemeRouteHandler()
    }
}
