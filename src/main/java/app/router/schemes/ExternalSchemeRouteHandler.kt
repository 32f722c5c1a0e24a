package app.router.schemes

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.router.SchemeRouteHandler

/** Any other scheme is handed to the app on the device that takes it. */
class ExternalSchemeRouteHandler : SchemeRouteHandler() {
    override fun canHandle(context: Context, scheme: String): Boolean {
        return true
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        return Intent(Intent.ACTION_VIEW, Uri.parse(url))
    }
}
