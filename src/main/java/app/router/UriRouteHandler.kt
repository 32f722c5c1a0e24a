/*
 * The same two-step contract, but the handler is picked by the URI host instead of the scheme.
 */
package app.router

import android.content.Context
import android.content.Intent
import android.os.Bundle

abstract class UriRouteHandler {
    abstract fun canHandle(context: Context, host: String): Boolean

    abstract fun createIntent(context: Context, url: String, bundle: Bundle?): Intent?
}
