/*
 * Accepts three hosts, "encounter", "friend" and "myencounter". When the enterprise setting is 1
 * it blocks them with a long toast; for any other value the link falls through to
 * DefaultUrlHandler.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import app.router.UriRouteHandler
import app.router.fallback.DefaultUrlHandler
import com.pelmevex.app74590.R
import config.AppSettings

class EncounterHandler : UriRouteHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return host.equals("encounter")
                || host.equals("friend")
                || host.equals("myencounter")
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        if (AppSettings.getInstance().getIsEnterprise() == 1) {
            Toast.makeText(
                context,
                context.resources.getString(R.string.is_enterprise_message),
                Toast.LENGTH_LONG
            )
                .show()
        } else {
            return DefaultUrlHandler.createIntent(context, url, bundle)
        }
        // Reached only in the enterprise case, after the toast, so nothing is opened.
        return null
    }
}
