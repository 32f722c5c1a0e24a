/*
 * Turns a URL string into the Intent that opens it, after an optional login gate. Each call trims
 * and parses the URL. If need_login is set and no user is logged in, it opens login and stops.
 * Otherwise the handlers are asked in list order, and the first that accepts the scheme builds the
 * result from the trimmed URL.
 */
package app.router

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.router.schemes.AppSchemeRouteHandler
import app.router.schemes.ExternalSchemeRouteHandler
import app.router.schemes.MailSchemeRouteHandler
import app.router.schemes.MarketSchemeRouteHandler
import app.router.schemes.SmsSchemeRouteHandler
import app.router.schemes.TelSchemeRouteHandler
import app.router.schemes.WebSchemeRouteHandler
import com.pelmevex.app74590.util.IntentHelper
import id.UserSession

object UrlRouter {
    /**
     * 处理并返回url的需要的intent
     * 如果该url不支持或无需打开Activity 则返回null
     * route时 会对need_login参数判断并在需要登录的情况下直接跳转登录界面
     */
    fun route(context: Context, url: String?, bundle: Bundle?): Intent? {
        if (url.isNullOrEmpty()) {
            return null
        }
        val trimmedUrl = url.trim()
        val uri = Uri.parse(trimmedUrl)
        // Opaque URIs such as mailto:x have no query part, and getBooleanQueryParameter would
        // throw on them.
        if (uri.isHierarchical) {
            val needLogin = uri.getBooleanQueryParameter("need_login", false)
            if (needLogin && !UserSession.getInstance().isLogin) {
                IntentHelper.startLogin(context)
                return null
            }
        }
        val scheme = uri.scheme
        if (scheme != null) {
            // The first match wins, so a handler placed earlier shadows any later handler that
            // also accepts the same scheme.
            for (handler in handlers) {
                if (handler.canHandle(context, scheme)) {
                    return handler.createIntent(context, trimmedUrl, bundle)
                }
            }
        }

        return null
    }

    @JvmField
    val handlers = arrayListOf<SchemeRouteHandler>(
        AppSchemeRouteHandler(),
        TelSchemeRouteHandler(),
        SmsSchemeRouteHandler(),
        MailSchemeRouteHandler(),
        MarketSchemeRouteHandler(),
        WebSchemeRouteHandler(),
        ExternalSchemeRouteHandler()
    )
}
