// Stand-in for the Umeng social SDK's sign-in (com.umeng.socialize.UMShareAPI). The platforms'
// own apps (WeChat, QQ, Weibo) can't be had, so this stand-in authorizes at once with an identity
// of this device on that platform: openid "<platform>_<device id>", unionid the same, name
// "微信用户", "QQ用户" or "微博用户".
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private final Context context;

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public static UMShareAPI get(Context context) {
        return new UMShareAPI(context);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String openId = platform.name().toLowerCase() + "_" + (deviceId == null ? "device" : deviceId);
        Map<String, String> data = new HashMap<>();
        data.put("openid", openId);
        data.put("unionid", openId);
        data.put("name", (platform == SHARE_MEDIA.WEIXIN ? "微信" : platform == SHARE_MEDIA.QQ ? "QQ" : "微博") + "用户");
        listener.onComplete(platform, 2, data);
    }
}
