/*
 * Routes "meetmatchmaker" links according to AppSettings. When matchmakerStatus is 1, the link
 * opens MatchmakerActivity with no login check. Otherwise it opens a chat with the account
 * configured in the settings, which requires a login.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.UriRouteHandler
import com.pelmevex.app74590.activity.Chat.ChatActivity
import com.pelmevex.app74590.activity.MatchmakerActivity
import com.pelmevex.app74590.util.IntentHelper
import config.AppSettings
import id.UserSession

/**
 * 媒婆中心
 */
class MatchmakerHandler : UriRouteHandler() {

    override fun canHandle(context: Context, host: String): Boolean {
        return "meetmatchmaker" == host
    }

    override fun createIntent(context: Context, openUrl: String, extras: Bundle?): Intent? {
        val intent: Intent
        if (AppSettings.instance().matchmakerStatus == 1) {
            intent = Intent(context, MatchmakerActivity::class.java)
        } else {
            // Only the chat branch checks login; a logged-out user is sent to login and null is
            // returned.
            if (!UserSession.instance().isLogin) {
                IntentHelper.startLogin(context)
                return null
            }
            intent = Intent(context, ChatActivity::class.java)
            // Concatenating with an empty string makes the uid a String extra, so 1024 becomes
            // "1024".
            intent.putExtra("uid", "" + AppSettings.instance().chatUid)
            intent.putExtra("nickname", AppSettings.instance().chatNickname)
            intent.putExtra("headimagename", AppSettings.instance().chatHeadImage)
        }

        return intent
    }
}
