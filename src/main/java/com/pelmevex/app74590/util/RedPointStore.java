package com.pelmevex.app74590.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.wangjing.utilslibrary.AppUtils;

/** The feed's remembered marks: whether the friend entry's red point was seen, whether lists load pictures from the cache. */
public class RedPointStore {
    private static final RedPointStore INSTANCE = new RedPointStore();

    public static RedPointStore getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return AppUtils.getContext().getSharedPreferences("pai_red_point", Context.MODE_PRIVATE);
    }

    public boolean isFriendRedPointRead() {
        return prefs().getBoolean("friend_red_point_read", false);
    }

    public void setFriendRedPointRead(boolean read) {
        prefs().edit().putBoolean("friend_red_point_read", read).apply();
    }

    public boolean isUseCache() {
        return prefs().getBoolean("use_cache", true);
    }
}
