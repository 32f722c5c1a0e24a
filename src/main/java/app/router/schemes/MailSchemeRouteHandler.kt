/*
 * Turns mailto: links into an ACTION_SENDTO intent on the unchanged URI, so the address stays in
 * the URI. The scheme match is case-sensitive, and the bundle is never attached.
 */
package app.router.schemes

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.router.SchemeRouteHandler

/** mailto: links open a mail to the address. */
class MailSchemeRouteHandler : SchemeRouteHandler() {
    override fun canHandle(context: Context, scheme: String): Boolean {
        return scheme == "mailto"
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        return Intent(Intent.ACTION_SENDTO, Uri.parse(url))
    }
}
