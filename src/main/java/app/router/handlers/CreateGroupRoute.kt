/*
 * Handles the newgroup host by requesting GroupCanCreateData from ChatGlobalService before
 * anything opens. createIntent only starts the asynchronous call and returns null. A loading
 * dialog stays on screen until the callback closes it. CreateGroupCallback keeps the context and
 * dialog and, on success with data, opens NewGroupActivity.
 */
package app.router.handlers

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import api.ChatGlobalService
import app.router.UriRouteHandler
import callback.HttpCallback
import com.pelmevex.app74590.activity.Chat.NewGroupActivity
import com.pelmevex.app74590.entity.chat.GroupCanCreateEntity.GroupCanCreateData
import com.qianfanyun.base.entity.BaseEntity
import dialog.LoadingDialogFactory
import network.ApiClient
import preference.PreferenceHelper
import retrofit2.Call

class CreateGroupRoute : UriRouteHandler() {
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        fetchCreateGroupPermission(context)
        return null
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "newgroup"
    }


    /**
     * The dialog is shown before enqueue, so the callback always has an open dialog to dismiss.
     */
    fun fetchCreateGroupPermission(mContext: Context) {
        val loadingDialog = LoadingDialogFactory.create(mContext)!!
        loadingDialog.setMessage("正在加载中")
        loadingDialog.show()
        val chatGlobalService = ApiClient.getInstance().create(ChatGlobalService::class.java)
        chatGlobalService.getGroupCanCreate().enqueue(CreateGroupCallback(mContext, loadingDialog))
    }

    /**
     * Holds the launching context until the response arrives, and uses it to start the next
     * screen.
     */
    class CreateGroupCallback(private val context: Context, private val dialog: ProgressDialog) :
        HttpCallback<BaseEntity<GroupCanCreateData>>() {
        override fun onAfter() {
            dialog.dismiss()
        }

        /**
         * Other return codes are ignored here, so nothing opens.
         */
        override fun onOtherRet(
            response: BaseEntity<GroupCanCreateData>?,
            ret: Int
        ) {
        }

        /**
         * A null response or null data opens nothing. Otherwise the tempGroupAvatar preference is
         * reset to an empty string first. Then the limit, max and now values go to
         * NewGroupActivity as extras under the same names. Exceptions are printed and swallowed.
         */
        override fun onSuc(response: BaseEntity<GroupCanCreateData>?) {
            try {
                if (response?.getData() != null) {
                    PreferenceHelper.getInstance().putString("tempGroupAvatar", "")
                    val intent = Intent(context, NewGroupActivity::class.java)
                    intent.putExtra("limit", response.getData()!!.limit)
                    intent.putExtra("max", response.getData()!!.max)
                    intent.putExtra("now", response.getData()!!.now)
                    context.startActivity(intent)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onFail(
            call: Call<BaseEntity<GroupCanCreateData>>?,
            t: Throwable?,
            httpCode: Int
        ) {
            // Closes the dialog on failure too. The isShowing check avoids dismissing one that
            // onAfter already closed.
            dialog?.let {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
            }
        }

    }



}
