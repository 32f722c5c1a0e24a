/*
 * Opens VideoDetailActivity for "smallvideos" links, first calling AppUtils.finishActivity on that
 * class. It then fills extras from the query, using defaults for missing values, and starts the
 * screen itself.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import app.router.UriRouteHandler
import com.pelmevex.app74590.activity.Pai.VideoDetailActivity
import com.wangjing.utilslibrary.AppUtils

class SmallVideoHandler : UriRouteHandler() {
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {

        val uri: Uri = Uri.parse(url)
        // Any exception, including a NumberFormatException from toInt, is caught and only printed,
        // so "mode=abc" means no screen starts and null is still returned.
        try {
            AppUtils.finishActivity(VideoDetailActivity::class.java)
            val intent = Intent(context, VideoDetailActivity::class.java)
            if (!TextUtils.isEmpty(uri.getQueryParameter("mode"))) {
                intent.putExtra(
                    "mode",
                    uri.getQueryParameter("mode")?.toInt()
                )
            } else {
                // Defaults for a missing or empty parameter are mode 3, first_target_type 0,
                // first_target_id 0 and first_relate_id 0. So "?mode=2" gives mode 2 with the
                // other defaults.
                intent.putExtra("mode", 3)
            }
            if (!TextUtils.isEmpty(uri.getQueryParameter("target_type"))) {
                intent.putExtra(
                    "first_target_type",
                    uri.getQueryParameter("target_type")?.toInt()
                )
            } else {
                intent.putExtra("first_target_type", 0)
            }
            if (!TextUtils.isEmpty(uri.getQueryParameter("target_id"))) {
                intent.putExtra("first_target_id", uri.getQueryParameter("target_id"))
            } else {
                intent.putExtra("first_target_id", 0)
            }
            if (!TextUtils.isEmpty(uri.getQueryParameter("relate_id"))) {
                intent.putExtra(
                    "first_relate_id",
                    uri.getQueryParameter("relate_id")?.toInt()
                )
            } else {
                intent.putExtra("first_relate_id", 0)
            }

            // mCursor is set to the string "0" on every launch, and SCENARIO is passed as is, null
            // when absent.
            intent.putExtra("mCursor", "0")
            intent.putExtra("SCENARIO", uri.getQueryParameter("scenario"))
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "smallvideos"
    }
}
