/*
 * Wrappers for starting the QbSdk web engine. initTbsWithSettings forwards to initTbsEngine, which
 * hands off to X5Initializer. initX5Environment applies loader settings and allows downloads off
 * Wi-Fi before starting initialization. isOverseaSite reads a boolean resource.
 */
package com.pelmevex.app74590.util;

import android.content.Context;

import com.pelmevex.app74590.R;
import com.tencent.smtt.sdk.QbSdk;
import com.wangjing.utilslibrary.ResourceUtils;

import java.util.HashMap;

public class TbsInitHelper {

    public static final String TAG = "r";

    public static boolean isOverseaSite() {
        return ResourceUtils.getBoolean(R.bool.site_from_oversea);
    }

    public static void initTbsWithSettings(Context context, boolean checkX5Switch) {
        // checkX5Switch is passed on as forceInit.
        initTbsEngine(context, checkX5Switch);
    }

    /**
     * X5初始化
     */
    public static void initTbsEngine(Context context, boolean forceInit) {
        X5Initializer.init(context, forceInit);
    }

    /**
     * 初始化X5环境
     * @param context
     * @param cb
     */
    public static void initX5Environment(Context context, QbSdk.PreInitCallback cb) {
        HashMap<String, Object> settingsMap = new HashMap<>();
        // 表示对tbs core加载进行优化
        settingsMap.put("use_speedy_classloader", true);
        // 表示对tbs dex加载进行优化
        settingsMap.put("use_dexloader_service", true);
        // The settings map and the download rule are applied before initX5Environment is called.
        QbSdk.initTbsSettings(settingsMap);
        QbSdk.setDownloadWithoutWifi(true);

        QbSdk.initX5Environment(context, cb);
    }
}
