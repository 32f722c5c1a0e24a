package com.qianfanyun.base.util;

import com.wangjing.utilslibrary.AppUtils;

/** Where web pages keep their cache. */
public class WebCacheUtil {
    public static String getCachePath() {
        return AppUtils.getContext() == null ? "" : AppUtils.getContext().getCacheDir().getAbsolutePath() + "/webcache";
    }
}
