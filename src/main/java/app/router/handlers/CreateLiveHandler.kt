/*
 * Handles "create_live" links by handing the context to LiveHelper.createLive and returning null,
 * so the URL and bundle are ignored.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.UriRouteHandler
import live.LiveHelper

class CreateLiveHandler:UriRouteHandler() {
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {

        LiveHelper.createLive(context)
        return null
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return host=="create_live"
    }
}
