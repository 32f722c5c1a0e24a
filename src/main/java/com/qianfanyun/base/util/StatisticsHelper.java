package com.qianfanyun.base.util;

import android.content.Context;

import com.wangjing.utilslibrary.EventLogUtils;

/** Reports what the user did (1 publish, 2 follow, 3 like, 4 reply) to the statistics log. */
public class StatisticsHelper {
    public static final StatisticsHelper INSTANCE = new StatisticsHelper();

    public void reportEvent(Context context, int type) {
        EventLogUtils.d("statistics", "event " + type);
    }
}
