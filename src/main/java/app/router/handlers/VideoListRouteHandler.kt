/*
 * Handles the video_list host with a plain PangolinGridVideoActivity Intent; the URL and bundle
 * are not read.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.UriRouteHandler
import com.pelmevex.app74590.activity.pangolin.PangolinGridVideoActivity

class VideoListRouteHandler : UriRouteHandler() {
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        return Intent(context, PangolinGridVideoActivity::class.java)
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "video_list"
    }
}
