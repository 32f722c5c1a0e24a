/*
 * For "played_games" links, builds a CloudGameActivity Intent with the integer extra "history" set
 * to 1. It returns the Intent without starting it, unlike the handlers that launch screens
 * themselves.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.UriRouteHandler
import com.pelmevex.app74590.activity.pangolin.CloudGameActivity

class PlayedGamesHandler: UriRouteHandler() {
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val intent= Intent(context, CloudGameActivity::class.java)
        intent.putExtra("history",1);
        return intent
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return host=="played_games"
    }
}
