/*
 * Answers "register" links by calling IntentHelper.openRegister with the context and returning
 * null; the URL, its query and the bundle are not used.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.UriRouteHandler
import com.pelmevex.app74590.util.IntentHelper

class RegisterHandler : UriRouteHandler() {
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {

        IntentHelper.openRegister(context)
        return null
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "register"
    }

}
