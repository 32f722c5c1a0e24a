package com.qianfanyun.base.util;

import android.content.Context;
import android.content.Intent;

import com.pelmevex.app74590.activity.LoginActivity;

import id.UserSession;

/**
 * Whether the user may take an action now: signed in (else the login screen opens) and not held by the
 * face authentication that the site may require for it (type 3: replying).
 */
public class ActionCheckUtil {
    public static boolean check(Context context, int type) {
        if (!UserSession.getInstance().isLogin()) {
            context.startActivity(new Intent(context, LoginActivity.class));
            return false;
        }
        return !FaceAuthLimitUtil.INSTANCE.isLimited(type);
    }
}
