// Stand-in for the Umeng one-click login SDK (com.umeng.umverify). One-click login needs the
// carrier's service; this stand-in keeps the settings it is given and reports no usable environment.
package com.umeng.umverify;

import android.content.Context;

import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;

public class UMVerifyHelper {
    private UMTokenResultListener authListener;

    private UMVerifyHelper(UMTokenResultListener listener) {
        this.authListener = listener;
    }

    public static UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        return new UMVerifyHelper(listener);
    }

    public void setAuthSDKInfo(String secret) {
    }

    public void checkEnvAvailable(int type) {
        if (authListener != null) {
            authListener.onTokenFailed("{\"code\":\"600024\",\"msg\":\"一键登录不可用\"}");
        }
    }

    public void setAuthListener(UMTokenResultListener listener) {
        this.authListener = listener;
    }

    public void setLoggerEnable(boolean enable) {
    }

    public void accelerateLoginPage(int timeout, UMPreLoginResultListener listener) {
        if (listener != null) {
            listener.onTokenFailed("", "一键登录不可用");
        }
    }

    public void setUIClickListener(UMAuthUIControlClickListener listener) {
    }
}
