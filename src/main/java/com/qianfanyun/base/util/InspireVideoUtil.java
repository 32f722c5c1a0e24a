package com.qianfanyun.base.util;

import android.content.Context;

import jsbridge.JsCallbackHelper;
import webview.IWebview;

/**
 * Reward (inspire) videos that a page asks for: the ad SDK that plays them is not part of this build, so
 * none is preloaded and the page hears each result that comes back.
 */
public class InspireVideoUtil {
    public static final InspireVideoUtil INSTANCE = new InspireVideoUtil();

    public void preloadVideo(Context context, int type, String tag) {
    }

    public void callbackResult(IWebview webview, int resultCode, String resultData, String callbackName) {
        JsCallbackHelper.callback(webview, resultCode, resultData, callbackName);
    }
}
