package com.wangjing.utilslibrary;

import android.app.Activity;

/** The activity on top (the stack AppUtils keeps). */
public class ActivityStack {
    public static Activity getTopActivity() {
        return AppUtils.getTopActivity();
    }

    /** Finishes the open screens of this class. */
    public static void finishActivity(Class<?> cls) {
        AppUtils.finishActivity(cls);
    }
}
