package com.qianfan.qfim.core;

import android.content.Context;

import com.wangjing.utilslibrary.AppUtils;

/** The IM client's local message store (SharedPreferences-backed, as the app's other stores). */
public class ChatMsgDB {
    public static void deleteAll() {
        AppUtils.getContext().getSharedPreferences("qfim_messages", Context.MODE_PRIVATE).edit().clear().apply();
    }
}
