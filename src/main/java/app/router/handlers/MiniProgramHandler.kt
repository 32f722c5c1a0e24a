/*
 * Launches a mini program for "gominiprogram" links unless the top activity is MiPushActivity or
 * StartActivity. In that case the URL is saved in preferences with a true "gominiprogram" flag
 * instead of being launched.
 */
package app.router.handlers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.router.UriRouteHandler
import com.pelmevex.app74590.activity.MiPushActivity
import com.pelmevex.app74590.activity.StartActivity
import com.qianfanyun.base.util.MiniProgramLauncher
import com.wangjing.utilslibrary.AppUtils
import com.wangjing.utilslibrary.EventLogUtils
import preference.PreferenceHelper

class MiniProgramHandler : UriRouteHandler() {
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri: Uri = Uri.parse(url)
        val curActivity: Activity = AppUtils.getTopActivity()
        if ((!(curActivity is MiPushActivity)) && (!(curActivity is StartActivity))) {
            // 跳转小程序逻辑
            buildMiniProgramPath(uri)
        } else {
            PreferenceHelper.getInstance().putBoolean("gominiprogram", true)
            PreferenceHelper.getInstance().putString("miniprogram", url)
        }
        return null
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "gominiprogram"
    }

    /**
     * Builds the launch path from the "path" parameter and appends every other parameter except
     * pid, path and appid as "&name=value". For example, "?pid=a1&path=pages/home&x=1&y=2"
     * launches a1 with "pages/home&x=1&y=2". Without a path parameter, path stays null, the extras
     * are dropped and null is passed to the launcher.
     */
    fun buildMiniProgramPath(uri: Uri) {
        val paramsName: Set<String> = uri.queryParameterNames
        val appId: String? = uri.getQueryParameter("pid")
        var path: StringBuilder? =
            uri.getQueryParameter("path")?.let { StringBuilder(it) }
        EventLogUtils.d("parseMiniProgram", "path before-->$path")
        paramsName.forEach {
            EventLogUtils.d("parseMiniProgram", "params name:$it")
            if ("pid" != it && "path" != it && "appid" != it) {
                path?.append("&")?.append(it)?.append("=")
                    ?.append(uri.getQueryParameter(it))
            }
        }
        EventLogUtils.d("parseMiniProgram", "pid-->$appId")
        EventLogUtils.d("parseMiniProgram", "path-->$path")
        MiniProgramLauncher.launch(appId, path?.toString())
    }
}
