/*
 * Handles "user_face_authentication" links by requiring a login, then asking the server for the
 * user's face authentication status and opening a screen that depends on it. createIntent returns
 * null on both of its branches, so any navigation happens later in FaceAuthCallback.onSuc, using
 * the Context captured when the link was routed. Failures and other return codes are ignored, and
 * nothing is shown in those cases.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import api.FollowApi
import app.router.UriRouteHandler
import callback.HttpCallback
import com.pelmevex.app74590.activity.My.identification.IdentificationInfoActivity
import com.pelmevex.app74590.activity.My.identification.VerifiedResultActivity
import com.pelmevex.app74590.util.IntentHelper
import com.pelmevex.app74590.wedgit.dialog.ConfirmDialog
import com.pelmevex.app74590.R
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.my.FaceAuthResultEntity
import com.wangjing.utilslibrary.AppUtils
import network.ApiClient
import retrofit2.Call
import id.UserSession

class FaceAuthHandler : UriRouteHandler() {

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "user_face_authentication"
    }

    override fun createIntent(context: Context, openUrl: String, extras: Bundle?): Intent? {
        if (!UserSession.instance().isLogin) {
            IntentHelper.startLogin(context)
        } else {
            // A new FaceAuthCallback is created for each link and holds this context until the
            // request completes.
            ApiClient.instance().create(FollowApi::class.java).setType(0).enqueue(FaceAuthCallback(context))
        }
        return null
    }

    class FaceAuthCallback(private val context: Context) : HttpCallback<BaseEntity<FaceAuthResultEntity>>() {
        override fun onSuc(response: BaseEntity<FaceAuthResultEntity>?) {
            // Status -1 opens the identification info form and status 1 shows a notice dialog. Any
            // other status falls through to the verified result screen, and so does a null
            // response or null data.
            if (response?.data?.status != null && response.data?.status == -1) {
                context.startActivity(Intent(context, IdentificationInfoActivity::class.java))
                return
            }
            if (response?.data?.status != null && response.data?.status == 1) {
                //认证已在当地相关网站提交
                val dialog: ConfirmDialog = ConfirmDialog.create(AppUtils.getTopActivity())
                dialog.setTitle("提醒")
                        .setMessage("您的身份信息已在当地相关网站提交，并审核通过。文明上网，遵守网络道德规范。")
                        .setConfirmText("好的")
                        .setConfirmColor(context.resources.getColor(R.color.color_4B8DFF))
                        .setConfirmListener { view -> dialog.dismiss() }
                dialog.show()
                return
            }

            context.startActivity(Intent(context, VerifiedResultActivity::class.java))
        }

        override fun onFail(call: Call<BaseEntity<FaceAuthResultEntity>>?, t: Throwable?, code: Int) {
        }

        override fun onOtherRet(response: BaseEntity<FaceAuthResultEntity>?, ret: Int) {
        }

        override fun onAfter() {
        }
    }
}
