/*
 * Handles the videoDetail host. It reads the videoId query parameter, which may be null, passes it
 * to PayContentVideoDetailActivity.naveToActivity to open the page, and returns null.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.router.UriRouteHandler
import com.pelmevex.app74590.fragment.video.PayContentVideoDetailActivity

class VideoDetailRouteHandler : UriRouteHandler() {
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val realUrl = url
        val uri = Uri.parse(realUrl)
        val id = uri.getQueryParameter("videoId")
        PayContentVideoDetailActivity.naveToActivity(context, id)
        return null
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "videoDetail"
    }
}
