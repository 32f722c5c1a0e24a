package com.qianfanyun.base.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import config.AppSettings;
import id.UserSession;

/**
 * Whether the signed-in user may publish (type: 1 a video, 2 a feed post): where the site asks for
 * a bound phone before publishing, a user without one is told so and may not.
 */
public class PublishCheckUtil {
    public static boolean canPublish(Context context, int type) {
        if (AppSettings.getInstance().getPublishNeedPhone() == 1 && TextUtils.isEmpty(UserSession.getInstance().getPhone())) {
            Toast.makeText(context, "发布内容前请先绑定手机号", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
