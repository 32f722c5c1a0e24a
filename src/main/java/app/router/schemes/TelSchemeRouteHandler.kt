/*
 * Maps tel: links to ACTION_DIAL on the unchanged URI, which fills in the dialer without placing
 * the call. The scheme match is case-sensitive, and the bundle is not passed on.
 */
package app.router.schemes

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.router.SchemeRouteHandler

/** tel: links open the dialer with the number. */
class TelSchemeRouteHandler : SchemeRouteHandler() {
    override fun canHandle(context: Context, scheme: String): Boolean {
        return scheme == "tel"
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        return Intent(Intent.ACTION_DIAL, Uri.parse(url))
    }
}
