/*
 * Accepts both sms and smsto schemes, matched with exact case. Either one becomes an ACTION_SENDTO
 * intent on the unchanged URI, so the number travels in the URI; the bundle is dropped.
 */
package app.router.schemes

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.router.SchemeRouteHandler

/** sms: and smsto: links open a message to the number. */
class SmsSchemeRouteHandler : SchemeRouteHandler() {
    override fun canHandle(context: Context, scheme: String): Boolean {
        return scheme == "sms" || scheme == "smsto"
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        return Intent(Intent.ACTION_SENDTO, Uri.parse(url))
    }
}
