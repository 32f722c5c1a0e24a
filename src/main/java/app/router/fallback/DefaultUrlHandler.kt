package app.router.fallback

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app74590.util.IntentHelper

/**
 * The app-scheme links that no host handler opens: channel?cid=N opens that channel (the link
 * that ForumChannelRouteHandler builds); another host opens the screen of the app whose manifest
 * entry takes the link (e.g. forumdisplay?fid=N, a board), else nothing.
 */
object DefaultUrlHandler {
    @JvmStatic
    fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        if (uri.host == "channel") {
            return IntentHelper.createChannelIntent(context, uri.getQueryParameter("cid"), bundle)
        }
        val view = Intent(Intent.ACTION_VIEW, uri).setPackage(context.packageName)
        if (bundle != null) {
            view.putExtras(bundle)
        }
        view.component = view.resolveActivity(context.packageManager) ?: return null
        return view
    }
}
