/*
 * Hands market: links to whatever app handles ACTION_VIEW for them, with the URI unchanged. The
 * match on "market" is case-sensitive, and the bundle is dropped.
 */
package app.router.schemes

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.router.SchemeRouteHandler

/** market: links open the app store. */
class MarketSchemeRouteHandler : SchemeRouteHandler() {
    override fun canHandle(context: Context, scheme: String): Boolean {
        return scheme == "market"
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        return Intent(Intent.ACTION_VIEW, Uri.parse(url))
    }
}
