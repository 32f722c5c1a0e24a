/*
 * Handles "tbk-takeout" links through two chained network requests, and createIntent returns null.
 * openPlatform maps the platform parameter to a type code and asks whether that platform is
 * authorised. TakeoutAuthCallback keeps the same type and requests the mini program link only when
 * bind is 1. TakeoutLinkCallback then opens the returned mini program on the top activity.
 * Failures, other return codes and an unbound account end the chain with no visible result.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.router.UriRouteHandler
import callback.HttpCallback
import com.pelmevex.app74590.entity.WaiMaiAuthorizationEntity
import com.pelmevex.app74590.entity.WaiMaiLinkEntity
import com.pelmevex.app74590.util.MiniProgramUtils
import com.qianfanyun.base.entity.BaseEntity
import com.wangjing.utilslibrary.AppUtils
import network.ApiClient
import retrofit2.Call
import takeout.TakeoutApi

/**
 * 外卖，唤起外卖小程序
 */

class TakeoutHandler : UriRouteHandler() {

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "tbk-takeout"
    }

    override fun createIntent(context: Context, openUrl: String, extras: Bundle?): Intent? {
        val uri = Uri.parse(openUrl)
        openPlatform(uri)
        return null
    }

    /**
     * 打开外卖平台，拉起小程序
     */
    fun openPlatform(uri: Uri) {
        val platform = uri.getQueryParameter("platform")
        // "mt" maps to 1 and "elm" maps to 3. Anything else, including a missing platform, keeps
        // 2.
        var type = 2
        if ("mt" == platform) {
            //美团
            type = 1
        }
        if ("elm" == platform) {
            //饿了么
            type = 3
        }
        ApiClient.instance().create(TakeoutApi::class.java).setPlatform(type).enqueue(TakeoutAuthCallback(type))
    }

    /**
     * 判断是否授权
     */
    class TakeoutAuthCallback(private val type: Int) : HttpCallback<BaseEntity<WaiMaiAuthorizationEntity>>() {

        override fun onSuc(response: BaseEntity<WaiMaiAuthorizationEntity>?) {
            // If bind is not 1, or the response or its data is null, the chain stops here.
            if (response?.data?.bind != null && response?.data?.bind == 1) {
                //已经授权
                ApiClient.instance().create(TakeoutApi::class.java).getTakeoutLink(type).enqueue(TakeoutLinkCallback())
            }
        }

        override fun onFail(call: Call<BaseEntity<WaiMaiAuthorizationEntity>>?, t: Throwable?, code: Int) {

        }

        override fun onOtherRet(response: BaseEntity<WaiMaiAuthorizationEntity>?, ret: Int) {

        }

        override fun onAfter() {

        }

        /**
         * 请求小程序链接，拉起外卖小程序
         */
        class TakeoutLinkCallback : HttpCallback<BaseEntity<WaiMaiLinkEntity>>() {

            override fun onSuc(response: BaseEntity<WaiMaiLinkEntity>?) {
                // The activity on top when the response arrives is used, because neither callback
                // holds a Context.
                MiniProgramUtils.openMiniProgram(AppUtils.getTopActivity(), response?.data?.wechat?.mini_direct, true)
            }

            override fun onFail(call: Call<BaseEntity<WaiMaiLinkEntity>>?, t: Throwable?, code: Int) {
            }

            override fun onOtherRet(response: BaseEntity<WaiMaiLinkEntity>?, ret: Int) {

            }

            override fun onAfter() {
            }
        }
    }

}
