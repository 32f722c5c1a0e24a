/*
 * Opens CouponDesActivity for the coupondetail host. The user_coupon_id query value is passed on
 * as the coupon_id extra. The activity is started here and null is returned.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.router.UriRouteHandler
import com.pelmevex.app74590.activity.coupon.CouponDesActivity

/**
 * 优惠券详情页
 */
class CouponDetailRoute : UriRouteHandler() {
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val baseUri = Uri.parse(url)
        //优惠券id
        val userCouponId = baseUri.getQueryParameter("user_coupon_id")

        val acIntent = Intent(context, CouponDesActivity::class.java)
        // The parameter must be a decimal integer, e.g. user_coupon_id=42 gives 42. When it is
        // absent, the extra is null.
        acIntent.putExtra("coupon_id", userCouponId?.toInt())
        context.startActivity(acIntent)
        return null
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return "coupondetail" == host
    }
}
