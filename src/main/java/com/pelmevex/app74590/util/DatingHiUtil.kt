/*
 * Helpers for a dating "say hi" feature: loading the hi list, sending a hi, and prompting the user
 * to change a dating nickname. Each public method builds a Retrofit call through ApiClient and
 * enqueues one of the nested HttpCallback subclasses. These report back either through a lambda or
 * by showing dialogs and toasts on the Activity that was on top when the call started. The name
 * prompt only runs in meet mode 1 and depends on the preference flag needChangeMeetName, which
 * defaults to true and is cleared once the user answers the dialog.
 */
package com.pelmevex.app74590.util

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Toast
import api.PaiApi
import api.UserApi
import callback.HttpCallback
import com.pelmevex.app74590.R
import com.pelmevex.app74590.activity.My.EditDatingNameActivity
import com.pelmevex.app74590.activity.My.PayMakeFriendsActivity
import com.pelmevex.app74590.entity.home.NameInfoEntity
import com.pelmevex.app74590.entity.pai.PaiHiEntity
import com.pelmevex.app74590.wedgit.dialog.ConfirmDialog2
import com.qianfan.qfim.core.ImCore
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.pai.PaiChatEntity
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog
import com.wangjing.utilslibrary.AppUtils
import com.wangjing.utilslibrary.StringUtil
import config.AppSettings
import chat.ChatSender
import network.ApiClient
import preference.PreferenceHelper
import retrofit2.Call

object DatingHiUtil {

    /**
     * The lambda receives a status code: 0 on success, 1 for other server return codes with the
     * response, and 2 on request failure with a null response.
     */
    fun loadHiList(uid: Int, successResult: (BaseEntity<List<PaiHiEntity.PaiHiData>>?, Int) -> Unit) {
        ApiClient.getInstance().create(PaiApi::class.java).getHiList(uid).enqueue(
            HiListCallback(successResult)
        )
    }

    /**
     * 检查是否需要修改约会昵称
     */
    fun checkNeedChangeName() {
        if (AppSettings.getInstance().getMeetMode() == 1) {
            val needCheck = PreferenceHelper.getInstance().getBoolean("needChangeMeetName", true)
            // Once either dialog button has cleared the flag, the network check is skipped
            // entirely.
            if (!needCheck) {
                return
            }
            // This Activity is captured now and used later in the callback, which checks
            // isFinishing and isDestroyed before showing the dialog.
            val activity = AppUtils.getTopActivity()
            val call = ApiClient.getInstance().create<UserApi>(UserApi::class.java).getNameInfo()
            call?.enqueue(NameCheckCallback(activity))
        }
    }

    fun sayHiDating(uid: Int, notifytextId: Int) {
        // The Activity on top at call time is the one later used for the dialog, the toast and the
        // intent.
        val mContext = AppUtils.getTopActivity()
        val call = ApiClient.getInstance().create<PaiApi>(PaiApi::class.java).sayHi(uid, notifytextId, 1)
        call.enqueue(
            SayHiCallback(mContext)
        )
    }

    /**
     * Only onSuc acts. Other return codes, failures and onAfter do nothing.
     */
    class SayHiCallback constructor(private var activity: Activity) : HttpCallback<BaseEntity<PaiChatEntity.PaiChatData>>() {
        override fun onOtherRet(response: BaseEntity<PaiChatEntity.PaiChatData>?, ret: Int) {

        }

        override fun onSuc(response: BaseEntity<PaiChatEntity.PaiChatData>?) {
            val data = response?.data
            val sayHiAlert = response?.data?.say_hi_alert ?: ""
            // The alert dialog is shown only when the server sent a non-empty say_hi_alert and the
            // Activity is still alive. Confirming opens PayMakeFriendsActivity.
            if (!StringUtil.isEmpty(sayHiAlert) && !activity.isFinishing && !activity.isDestroyed) {
                ConfirmDialog2(activity, 3, sayHiAlert) {
                    activity.startActivity(Intent(activity, PayMakeFriendsActivity::class.java))
                }.show()
            }
            // Outside meet mode 1, a non-empty message in the response is also sent through
            // ChatSender. The send outcome is not handled.
            if (AppSettings.getInstance().getMeetMode() != 1) {
                if (data != null) {
                    val message = data.message
                    if (message != null && message.length > 0) {
                        ChatSender.instance.sendChatData(data, object : ImCore.Listener {
                            override fun onSendFail(message: QfMessage, code: Int, reason: String) {

                            }

                            override fun onSendSuccess(message: QfMessage) {

                            }
                        })
                    }
                }
            }
            // The success toast shows whether or not the alert dialog appeared.
            Toast.makeText(activity, activity.getString(R.string.sayhi_success), Toast.LENGTH_SHORT).show()
        }

        override fun onAfter() {

        }

        override fun onFail(call: Call<BaseEntity<PaiChatEntity.PaiChatData>>?, t: Throwable?, httpCode: Int) {
        }

    }

    class HiListCallback(private var successResult: (BaseEntity<List<PaiHiEntity.PaiHiData>>?, Int) -> Unit) : HttpCallback<BaseEntity<List<PaiHiEntity.PaiHiData>>>() {
        override fun onOtherRet(response: BaseEntity<List<PaiHiEntity.PaiHiData>>?, ret: Int) {
            successResult(response, 1)
        }

        override fun onSuc(response: BaseEntity<List<PaiHiEntity.PaiHiData>>?) {
            successResult(response, 0)
        }

        override fun onAfter() {

        }

        override fun onFail(call: Call<BaseEntity<List<PaiHiEntity.PaiHiData>>>?, t: Throwable?, httpCode: Int) {
            successResult(null, 2)
        }

    }

    class NameCheckCallback(private val activity: Activity) : HttpCallback<BaseEntity<NameInfoEntity>>() {
        override fun onOtherRet(response: BaseEntity<NameInfoEntity>?, ret: Int) {
        }

        override fun onSuc(response: BaseEntity<NameInfoEntity>?) {
            val needChange = response?.data?.need_change
            // The prompt appears only when need_change is exactly 1 and the Activity is still
            // alive. A missing value or any other number shows nothing.
            if (needChange != null && needChange == 1 && !activity.isFinishing && !activity.isDestroyed) {
                val dialog = Custom2btnDialog(activity)
                dialog.showInfo(
                    activity.getString(R.string.attention),
                    activity.getString(R.string.change_desc),
                    activity.getString(R.string.go_change),
                    activity.getString(R.string.countinue_use)
                )
                // Both buttons set needChangeMeetName to false, so later checkNeedChangeName calls
                // return before making the request.
                dialog.getOkButton().setOnClickListener {
                    openEditName(dialog, activity, response, it)
                }
                dialog.getCancelButton().setOnClickListener {
                    dismissNameDialog(dialog, it)
                }
            }
        }

        companion object {

            private fun openEditName(
                dialog: Custom2btnDialog,
                activity: Activity,
                entity: BaseEntity<NameInfoEntity>?,
                obj: View
            ) {
                PreferenceHelper.getInstance().putBoolean("needChangeMeetName", false)
                dialog.dismiss()
                val intent = Intent(activity, EditDatingNameActivity::class.java)
                intent.putExtra("name", entity?.data?.nickname)
                // The cast requires list to be a java.util.ArrayList or null. Any other List type
                // throws ClassCastException when the button is pressed.
                intent.putStringArrayListExtra("list", entity?.data?.list as java.util.ArrayList<String>?)
                activity.startActivity(intent)
            }

            private fun dismissNameDialog(dialog: Custom2btnDialog, it: View) {
                PreferenceHelper.getInstance().putBoolean("needChangeMeetName", false)
                dialog.dismiss()
            }
        }


        override fun onAfter() {

        }

        override fun onFail(call: Call<BaseEntity<NameInfoEntity>>?, t: Throwable?, httpCode: Int) {

        }

    }
}
