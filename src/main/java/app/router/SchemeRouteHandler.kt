/*
 * Contract for handlers picked by URL scheme: canHandle tests the scheme, and createIntent builds
 * the Intent or returns null.
 */
package app.router

import android.content.Context
import android.content.Intent
import android.os.Bundle

abstract class SchemeRouteHandler {
    abstract fun canHandle(context: Context, scheme: String): Boolean

    abstract fun createIntent(context: Context, url: String, bundle: Bundle?): Intent?
}
