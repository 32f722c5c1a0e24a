package database

import android.content.Context
import com.wangjing.utilslibrary.AppUtils

/**
 * The chat list's local store (SharedPreferences-backed, as the app's other stores): its
 * conversations and the messages shown under them.
 */
object ChatListDB {
    private fun prefs(name: String) = AppUtils.getContext().getSharedPreferences(name, Context.MODE_PRIVATE)

    fun deleteAllConversations() {
        prefs("chat_list_conversations").edit().clear().apply()
    }

    fun deleteAllMessages() {
        prefs("chat_list_messages").edit().clear().apply()
    }
}
