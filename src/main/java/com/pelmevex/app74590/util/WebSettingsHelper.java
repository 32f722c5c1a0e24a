package com.pelmevex.app74590.util;

import com.tencent.smtt.sdk.WebSettings;

/** The settings that every page of the app's web views shares: text at its normal size, the page's own charset. */
public class WebSettingsHelper {
    public static void configure(WebSettings settings) {
        settings.setTextZoom(100);
        settings.setDefaultTextEncodingName("utf-8");
    }
}
