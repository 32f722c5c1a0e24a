package com.pelmevex.app74590.util;

/**
 * Reports a tap on an ad to the ad service (an outside service, not rebuilt): it is only logged.
 */
public class UclickReportUtil {
    public static void report(int adId, int adType, int position) {
        LogUtils.d("UclickReportUtil", "ad " + adId + " type " + adType + " at " + position);
    }
}
