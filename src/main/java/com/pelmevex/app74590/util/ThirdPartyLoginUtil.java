/*
 * Each public entry pairs a Umeng platform with the type string the login screen expects, then
 * calls login, which asks Umeng for that platform's user info. On success the openid, unionid and
 * name from the returned map are posted on the event bus. An error or cancel shows a short toast
 * instead, and nothing is posted.
 */
package com.pelmevex.app74590.util;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.qianfanyun.base.util.EventBusProvider;
import com.qianfanyun.base.entity.event.webview.oldwebview.Webview_ThirdWebLoginEvent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Third-party sign-in: asks the platform (through Umeng) for the user's identity and hands it to
 * the login screen as a Webview_ThirdWebLoginEvent ("from_login" when started from it).
 */
public class ThirdPartyLoginUtil {

    public static void loginQq(Context context, Activity activity, boolean fromLogin) {
        login(context, activity, SHARE_MEDIA.QQ, "qq", fromLogin);
    }

    public static void loginWechat(Context context, Activity activity, boolean fromLogin) {
        login(context, activity, SHARE_MEDIA.WEIXIN, "wechat", fromLogin);
    }

    public static void loginWeibo(Context context, Activity activity, boolean fromLogin) {
        login(context, activity, SHARE_MEDIA.SINA, "weibo", fromLogin);
    }

    /**
     * Package-private so that ThirdLoginHelper can pass its own platform and type. The activity is
     * the one handed to Umeng's getPlatformInfo.
     */
    static void login(final Context context, Activity activity, SHARE_MEDIA platform, final String type, final boolean fromLogin) {
        UMShareAPI.get(context).getPlatformInfo(activity, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // The source tag is "from_login" only when fromLogin is true, else empty. A key
                // missing from the map gives a null field.
                EventBusProvider.INSTANCE.post(new Webview_ThirdWebLoginEvent(fromLogin ? "from_login" : "", type,
                        data.get("openid"), data.get("unionid"), data.get("name")));
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                // Failure only shows a toast; the login screen gets no event.
                Toast.makeText(context, "授权失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                // Cancel also only shows a toast; no event is posted.
                Toast.makeText(context, "授权取消", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
