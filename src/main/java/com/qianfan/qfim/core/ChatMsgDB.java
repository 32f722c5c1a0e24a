package com.qianfan.qfim.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.wangjing.utilslibrary.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The IM client's local message store (SharedPreferences-backed, as the app's other stores): each message
 * that an account sent or took from the IM server, by the account (owner: its IM id) and the message's id
 * (the server's id once sent, a local one while sending or after a failed send).
 */
public class ChatMsgDB {
    private static SharedPreferences prefs() {
        return AppUtils.getContext().getSharedPreferences("qfim_messages", Context.MODE_PRIVATE);
    }

    private static String key(String owner, String id) {
        return owner + ":" + id;
    }

    public static void save(String owner, QfMessage message) {
        try {
            JSONObject row = new JSONObject().put("owner", owner).put("id", message.getId())
                    .put("from", message.getFrom()).put("to", message.getTo())
                    .put("chat_type", message.getChat_type()).put("type", message.getType())
                    .put("content", message.getContent()).put("ext", message.getExt())
                    .put("send_status", message.getSend_status()).put("has_read", message.getHas_read())
                    .put("direct", message.getDirect()).put("send_time", message.getSend_time());
            prefs().edit().putString(key(owner, message.getId()), row.toString()).apply();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Saves the message for the signed-in account. */
    public static void save(QfMessage message) {
        save(QfImClient.INSTANCE.getUserId(), message);
    }

    /** The owner's stored message with this id, or null. */
    public static QfMessage find(String owner, String id) {
        String row = prefs().getString(key(owner, id), null);
        return row == null ? null : toMessage(row);
    }

    public static void deleteMessage(String owner, String id) {
        prefs().edit().remove(key(owner, id)).apply();
    }

    /** Deletes the signed-in account's copy of the message. */
    public static void deleteMessage(QfMessage message) {
        deleteMessage(QfImClient.INSTANCE.getUserId(), message.getId());
    }

    /**
     * The owner's messages of one conversation in time order: a single chat (chatType 1) with the user of IM
     * id target, or the group chat (2) of the group's IM id target.
     */
    public static List<QfMessage> messages(String owner, String target, int chatType) {
        List<QfMessage> list = new ArrayList<>();
        for (QfMessage message : messages(owner)) {
            boolean inChat = chatType == 2 ? target.equals(message.getTo())
                    : target.equals(message.getDirect() == 1 ? message.getTo() : message.getFrom());
            if (message.getChat_type() == chatType && inChat) {
                list.add(message);
            }
        }
        return list;
    }

    /** All the owner's messages in time order. */
    public static List<QfMessage> messages(String owner) {
        List<QfMessage> list = new ArrayList<>();
        for (Map.Entry<String, ?> entry : prefs().getAll().entrySet()) {
            if (entry.getKey().startsWith(owner + ":")) {
                list.add(toMessage((String) entry.getValue()));
            }
        }
        Collections.sort(list, (a, b) -> Long.compare(a.getSend_time(), b.getSend_time()));
        return list;
    }

    private static QfMessage toMessage(String text) {
        try {
            JSONObject row = new JSONObject(text);
            return new QfMessage(row.getString("id"), row.getInt("chat_type"), row.getString("from"),
                    row.getString("to"), row.getInt("type"), row.getInt("send_status"), row.optInt("has_read"),
                    row.getLong("send_time"), row.getString("content"), row.getJSONObject("ext").toString(),
                    row.getInt("direct"));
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
