package com.qianfanyun.base.util;

import android.content.Context;
import android.content.Intent;

import com.pelmevex.app74590.activity.LoginActivity;

import id.UserSession;

/** Whether the user may publish (type 3: a reply): signed in, else the login screen opens. */
public class PermissionUtil {
    public static boolean canPublish(Context context, int type) {
        if (!UserSession.getInstance().isLogin()) {
            context.startActivity(new Intent(context, LoginActivity.class));
            return false;
        }
        return true;
    }
}
