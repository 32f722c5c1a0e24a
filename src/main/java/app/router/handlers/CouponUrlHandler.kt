/*
 * Routes "mycoupon" links to the coupon page, but only for a logged-in user; anyone else gets the
 * login screen instead. In both cases the screen is started here and null is returned.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.UriRouteHandler
import com.pelmevex.app74590.activity.coupon.CouponActivity
import com.pelmevex.app74590.util.IntentHelper
import id.UserSession

class CouponUrlHandler : UriRouteHandler() {
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        if (!UserSession.getInstance().isLogin()) {//未登录
            IntentHelper.startLogin(context);
            return null

        }
        context.startActivity(Intent(context, CouponActivity::class.java))
        return null
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return "mycoupon" == host
    }
}
