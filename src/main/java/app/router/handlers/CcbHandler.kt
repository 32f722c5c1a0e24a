/*
 * For host "echuzhou_ccb", opens the CcbServiceProvider service for the signed-in user, or sends a
 * signed-out user to login; it never returns an Intent.
 */
package app.router.handlers

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.UriRouteHandler
import ccb.CcbServiceProvider
import com.pelmevex.app74590.MyApplication
import com.pelmevex.app74590.util.IntentHelper
import id.UserSession

class CcbHandler:UriRouteHandler() {
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {

        if(UserSession.getInstance().isLogin()) {
            //先用Application初始化再打开
            var request = CcbServiceProvider.get()
            // Init runs on every link before open, using the app-wide context cast to Application,
            // and open then receives the current session's uid.
            request.init(MyApplication.mContext as Application)
            CcbServiceProvider.get().open(context,UserSession.getInstance().getUid());
        }else{
            IntentHelper.startLoginFromApp();
        }
        return null
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return host=="echuzhou_ccb"
    }
}
