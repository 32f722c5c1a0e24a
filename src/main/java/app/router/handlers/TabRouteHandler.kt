/*
 * Handles the ccb_route host by switching tabs inside a running MainTabActivity. The type query
 * parameter picks the target tab and defaults to 1. The handler always returns null.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import app.router.UriRouteHandler
import com.pelmevex.app74590.MainTabActivity
import com.pelmevex.app74590.util.CcbRouteUtils
import com.wangjing.utilslibrary.AppUtils

class TabRouteHandler : UriRouteHandler() {
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        var type = 1
        // A non-numeric value such as "abc" throws NumberFormatException and also leaves type at
        // 1.
        try {
            val uri = Uri.parse(url)
            val typestr = uri.getQueryParameter("type")
            // a missing "type" throws here and falls back to 1
            type = typestr?.toInt()!!
        } catch (ex: Exception){

            ex.printStackTrace()
        }

        // Tab switching needs a found MainTabActivity instance; without one, the user only sees a
        // toast.
        val instance = AppUtils.getActivity(MainTabActivity::class.java)
        if (instance != null) {
            CcbRouteUtils.route(instance, type)
        } else {
            Toast.makeText(AppUtils.getContext(), "暂不支持在此处跳转", Toast.LENGTH_SHORT).show()
        }
        return null
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "ccb_route"
    }
}
