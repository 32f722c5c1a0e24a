/*
 * Handles "gold_recharge" links by opening the wallet purchase screen for a logged-in user, or the
 * login screen otherwise. The URL's query is not read, and null is always returned because the
 * screen is started here.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.UriRouteHandler
import com.pelmevex.app74590.activity.My.wallet.MyWalletPurchaseActivity
import com.pelmevex.app74590.util.IntentHelper
import id.UserSession

class GoldRechargeHandler : UriRouteHandler() {
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        //充值
        if (UserSession.getInstance().isLogin()) {
            val intent = Intent(
                context,
                MyWalletPurchaseActivity::class.java
            )
            context.startActivity(intent)
        } else {
            IntentHelper.startLogin(context);
        }
        return null
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "gold_recharge"
    }
}
