/*
 * Shows a XiaoE web page in this screen and keeps its login in step with the app session. initData
 * builds the page URL, taking a deep-link target only when it is on the same https host, creates
 * the web handle and wires its share, title and re-login callbacks. That handle, kept in xiaoEWeb,
 * is passed into every XiaoEManager call, including lifecycle, back and result forwarding. A
 * server token is handed to the page whenever the user is or becomes logged in; otherwise the page
 * is logged out.
 */
package com.pelmevex.app74590.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import dialog.ShareDialog
import com.alibaba.fastjson.JSON
import com.pelmevex.app74590.MyApplication
import com.pelmevex.app74590.R
import com.pelmevex.app74590.base.databinding.BaseBindingActivity
import com.pelmevex.app74590.base.retrofit.HostManager
import com.pelmevex.app74590.entity.xiaoetong.XiaoETokenEntity
import com.pelmevex.app74590.util.LoginRouter
import com.binding.ActivityXiaoETongBinding
import com.binding.xiaoetong.XiaoEViewModel
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.event.LoginOutEvent
import com.qianfanyun.base.entity.webview.ShareEntity
import com.qianfanyun.skinlibrary.helper.ConfigHelper
import com.wangjing.utilslibrary.StringUtil as StringUtils
import api.LoginApi
import callback.HttpCallback as ResultCallback
import id.UserSession as UserManager
import com.qianfanyun.base.entity.event.LoginEvent
import share.ShareItemAction
import retrofit2.Call
import xiaoe.XiaoEManager
import xiaoe.XiaoEWebCallback
import network.ApiClient
import handler.BackHandler

class XiaoETongActivity : BaseBindingActivity<ActivityXiaoETongBinding, XiaoEViewModel>() {
    /**
     * Opaque handle from createWeb, null until initData runs; every XiaoEManager call here passes
     * it to address this page.
     */
    var xiaoEWeb: Any? = null
    /**
     * Built on the first share callback and reused, so later shares only swap its data and item
     * action.
     */
    var shareDialog: ShareDialog? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_xiao_e_tong
    }

    override fun closeSlideBack(): Boolean {
        return false
    }

    override fun initVariableId(): Int {
        return 6
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Registers with the application bus so the onEvent methods receive login and logout
        // events.
        MyApplication.getBus().register(this)
        binding.setBackHandler(BackHandler(this))
        // The shop's https root is the default page and also the reference host for a deep-link
        // target.
        var url = "https://" + resources.getString(R.string.xiao_e_tong_app_id) + ".h5.xiaoeknow.com"
        if (Intent.ACTION_VIEW == intent.action) {
            val uri: Uri? = intent.data
            if (uri != null) {
                val redirectUrl = uri.getQueryParameter("url").toString()
                if (!StringUtils.isEmpty(redirectUrl) && isShopUrl(redirectUrl, url)) {
                    url = redirectUrl
                }
            }
        }
        xiaoEWeb = XiaoEManager.getInstance()
            .createWeb(this, url, binding.webContainer, ConfigHelper.getColorMainInt(this))
        // onCallBackWithData turns the page's share JSON into a ShareEntity, with the share id
        // XiaoEManager holds for this page, and shows the dialog.
        XiaoEManager.getInstance().setCallback(xiaoEWeb, object : XiaoEWebCallback {
            override fun onCallBackWithData(data: String) {
                val jsonMsg = JSON.parseObject(data)
                val title = jsonMsg.getString("share_title")
                val coverUrl = jsonMsg.getString("share_image")
                val description = jsonMsg.getString("share_content")
                val url = jsonMsg.getString("share_link")
                val id = XiaoEManager.getInstance().getShareId(xiaoEWeb).toString()
                val shareEntity = ShareEntity("0", title, url, description, coverUrl, 3, 1, "", id, null, "")
                if (null == shareDialog) {
                    shareDialog = ShareDialog.Builder(mContext, 3).setShowRefresh(true).setShowCopyLink(true)
                        .build()
                }
                shareDialog?.setShareData(shareEntity, null)
                shareDialog?.setItemAction(object : ShareItemAction() {
                    override fun onRefresh() {
                        XiaoEManager.getInstance().reload(xiaoEWeb)
                    }
                })
                shareDialog?.show()
            }

            override fun onLoading(title: String?) {
                viewModel.title.value = title
            }

            override fun onOccurError(title: String?) {

            }

            // Called when the page needs a login: a logged-in user just gets a fresh token,
            // otherwise login opens.
            override fun onReLogin() {
                if (UserManager.getInstance().isLogin()) {
                    requestAndSetToken()
                } else {
                    LoginRouter.toLogin(this@XiaoETongActivity)
                }
            }

        })
        // Initial sync, placed after createWeb because setToken and logout both need xiaoEWeb set.
        if (UserManager.getInstance().isLogin()) {
            requestAndSetToken()
        } else {
            removeToken()
        }
    }

    private fun isShopUrl(candidate: String, shopUrl: String): Boolean {
        val target = Uri.parse(candidate)
        val shopHost = Uri.parse(shopUrl).host ?: return false
        return "https".equals(target.scheme, ignoreCase = true) && shopHost.equals(target.host, ignoreCase = true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        XiaoEManager.getInstance().onActivityResult(xiaoEWeb, requestCode, resultCode, data)

    }

    override fun onBackPressed() {
        clickBack()
    }

    override fun onDestroy() {
        super.onDestroy()
        XiaoEManager.getInstance().onDestroy(xiaoEWeb)
    }

    override fun onPause() {
        super.onPause()
        XiaoEManager.getInstance().onPause(xiaoEWeb)
    }

    override fun onResume() {
        super.onResume()
        XiaoEManager.getInstance().onResume(xiaoEWeb)
    }

    /**
     * Bus events keep the page's token in step with logins and logouts elsewhere in the app.
     */
    fun onEvent(event: LoginEvent) {
        requestAndSetToken()
    }

    fun onEvent(event: LoginOutEvent) {
        removeToken()
    }

    fun clickBack() {
        if (XiaoEManager.getInstance().canGoBack(xiaoEWeb)) {
            XiaoEManager.getInstance().goBack(xiaoEWeb)
        } else {
            finish()
        }
    }

    fun clickClose() {
        finish()
    }

    fun clickShare() {
        XiaoEManager.getInstance().share(xiaoEWeb)
    }

    fun removeToken() {
        XiaoEManager.getInstance().logout(xiaoEWeb)
    }

    /**
     * Asynchronously fetches a token key and value from HostManager.HOST plus plugins/xiaoe/login
     * and passes them to the page. A success without data passes nulls to setToken; failures and
     * other return codes leave the page unchanged.
     */
    fun requestAndSetToken() {
        val call =
            ApiClient.getInstance().create(LoginApi::class.java).xiaoeLogin(HostManager.HOST + "plugins/xiaoe/login")
        call.enqueue(object : ResultCallback<BaseEntity<XiaoETokenEntity>>() {
            override fun onSuc(response: BaseEntity<XiaoETokenEntity>?) {
                XiaoEManager.getInstance().setToken(xiaoEWeb, response?.data?.token_key, response?.data?.token_value)
            }

            override fun onAfter() {
            }

            override fun onFail(call: Call<BaseEntity<XiaoETokenEntity>>?, t: Throwable?, httpCode: Int) {
            }

            override fun onOtherRet(response: BaseEntity<XiaoETokenEntity>?, ret: Int) {
            }
        })
    }
}
