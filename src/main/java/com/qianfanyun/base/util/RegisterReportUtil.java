package com.qianfanyun.base.util;

import android.content.Context;

import com.wangjing.dbhelper.model.UserDataEntity;

import statistics.PostStatistics;

/**
 * Counts a new registration for the statistics: from now on they are the new user's.
 */
public class RegisterReportUtil {
    public static void onRegisterSuccess(Context context, UserDataEntity user, String type) {
        PostStatistics.getInstance().setUserId(user.getUser_id() + "");
    }
}
