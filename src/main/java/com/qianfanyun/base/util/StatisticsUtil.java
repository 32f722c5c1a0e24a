package com.qianfanyun.base.util;

import android.content.Context;

import com.qianfanyun.base.entity.umeng.event.UmengContentDetailEntity;
import com.wangjing.utilslibrary.EventLogUtils;

/**
 * Reports a content view to the statistics service (Umeng's analytics, an outside service not in this
 * build): written to the log.
 */
public class StatisticsUtil {
    public static void onContentDetail(Context context, UmengContentDetailEntity entity) {
        EventLogUtils.d("statistics", "content " + entity.getUM_Key_Content_id() + " held " + entity.getUM_Key_Hold_Duration() + "s");
    }
}
