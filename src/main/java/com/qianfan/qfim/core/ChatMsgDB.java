package com.qianfan.qfim.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.wangjing.utilslibrary.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The IM client's local message store (SharedPreferences-backed, as the app's other stores): each message
 * that the client sent or took from the IM server, by its server id.
 */
public class ChatMsgDB {
    private static SharedPreferences prefs() {
        return AppUtils.getContext().getSharedPreferences("qfim_messages", Context.MODE_PRIVATE);
    }

    public static void save(QfMessage message) {
        try {
            JSONObject row = new JSONObject().put("id", message.getId()).put("from", message.getFrom())
                    .put("to", message.getTo()).put("chat_type", message.getChat_type()).put("type", message.getType())
                    .put("content", message.getContent()).put("ext", message.getExt())
                    .put("send_status", message.getSend_status()).put("direct", message.getDirect())
                    .put("send_time", message.getSend_time());
            prefs().edit().putString(message.getId(), row.toString()).apply();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** How many messages are stored. */
    public static int count() {
        return prefs().getAll().size();
    }

    public static void deleteAll() {
        prefs().edit().clear().apply();
    }
}
