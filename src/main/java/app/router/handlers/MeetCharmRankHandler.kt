/*
 * Routes "meetcharmrank" links to DatingCharmListActivity for the logged-in user. A logged-out
 * user is sent to login and null is returned.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.UriRouteHandler
import com.pelmevex.app74590.activity.DatingCharmListActivity
import com.pelmevex.app74590.util.IntentHelper
import id.UserSession

/**
 * 魅力榜
 */
class MeetCharmRankHandler : UriRouteHandler() {

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "meetcharmrank"
    }

    override fun createIntent(context: Context, openUrl: String, extras: Bundle?): Intent? {
        if (!UserSession.instance().isLogin) {
            IntentHelper.startLogin(context)
            return null
        }
        val intent = Intent(context, DatingCharmListActivity::class.java)
        // The uid comes from the session rather than the link, so any uid in the link is ignored.
        intent.putExtra("uid", UserSession.instance().uid)
        return intent
    }
}
