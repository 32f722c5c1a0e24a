package com.qianfanyun.base.util;

import android.content.Context;

import com.wangjing.dbhelper.model.UserDataEntity;

import id.UserSession;

/**
 * Signs in the user that the server returned and remembers how they signed in ("password",
 * "phone", a third-party platform).
 */
public class LoginTypeUtil {
    private static final String PREFS = "login_type";

    public static void saveLoginType(Context context, UserDataEntity data, String type) {
        UserSession.getInstance().updateUserData(data);
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("last", type).apply();
    }
}
