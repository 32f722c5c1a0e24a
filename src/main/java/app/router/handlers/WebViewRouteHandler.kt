/*
 * Handles the webview host, also written with a trailing slash. It parses the whole URL and lets
 * IntentHelper build the web view Intent from it.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.router.UriRouteHandler
import com.pelmevex.app74590.util.IntentHelper

class WebViewRouteHandler : UriRouteHandler() {
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        return IntentHelper.createWebviewIntentFromUri(Uri.parse(url))
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "webview" || host == "webview/"
    }
}
