/*
 * Handles the clearallrecords host. It asks a logged-in user to confirm, then wipes the stored
 * chat data. Anyone else is sent to login. The dialog does the work, so the router always gets
 * null back.
 */
package app.router.handlers

import id.UserSession
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.UriRouteHandler
import com.pelmevex.app74590.MyApplication
import com.pelmevex.app74590.util.IntentHelper
import com.qianfan.qfim.core.ChatMsgDB
import com.qianfanyun.base.entity.event.chat.RefreshChatEvent
import database.ChatListDB

class ClearChatRecordsRoute : UriRouteHandler() {
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        if (UserSession.getInstance().isLogin()) {
            val builder = AlertDialog.Builder(context)
            builder.setMessage("将清空所有聊天记录")
            // Runs only on confirm: it deletes conversations and messages from ChatListDB, then
            // everything in ChatMsgDB, and only after all three deletions posts RefreshChatEvent
            // on the application bus.
            builder.setPositiveButton("清空") { dialog, which ->
                val chatListDB = ChatListDB
                chatListDB.deleteAllConversations()
                chatListDB.deleteAllMessages()
                ChatMsgDB.deleteAll()
                MyApplication.getBus().post(RefreshChatEvent())
                dialog.dismiss()
            }
            builder.setNegativeButton("取消", null)
            // Back and outside taps cannot close the dialog, so only the two buttons end it. The
            // null negative listener just dismisses it.
            builder.setCancelable(false)
            builder.create().show()
        } else {
            IntentHelper.startLogin(context)
        }
        return null
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "clearallrecords"
    }
}
