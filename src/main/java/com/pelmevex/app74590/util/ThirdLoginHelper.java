/*
 * Keeps a platform and the screen it was started from, and hands the sign-in to
 * ThirdPartyLoginUtil. After release drops the references, login does nothing.
 */
package com.pelmevex.app74590.util;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * One third-party sign-in started from a login screen; its result reaches the login screen as
 * for ThirdPartyLoginUtil.
 */
public class ThirdLoginHelper {
    private final SHARE_MEDIA platform;
    private Context context;
    private Activity activity;

    public ThirdLoginHelper(SHARE_MEDIA platform, Context context, boolean sso, Activity activity) {
        this.platform = platform;
        this.context = context;
        this.activity = activity;
    }

    public void login() {
        if (context == null) {
            return;
        }
        // Any platform other than WEIXIN or QQ is reported as "weibo".
        String type = platform == SHARE_MEDIA.WEIXIN ? "wechat" : platform == SHARE_MEDIA.QQ ? "qq" : "weibo";
        // The result is always flagged as coming from the login screen.
        ThirdPartyLoginUtil.login(context, activity, platform, type, true);
    }

    public void release() {
        context = null;
        activity = null;
    }
}
