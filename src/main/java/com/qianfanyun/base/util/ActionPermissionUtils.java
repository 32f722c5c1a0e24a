package com.qianfanyun.base.util;

import android.content.Context;
import android.widget.Toast;

import config.AppSettings;

/**
 * Whether the site lets users take an action (1: publish a thread): where the site has closed
 * publishing (base setting "close_publish" 1), the user is told so and may not.
 */
public class ActionPermissionUtils {
    public static boolean isAllowed(Context context, int action) {
        if (action == 1 && AppSettings.getInstance().getClosePublish() == 1) {
            Toast.makeText(context, "本站暂未开放发帖", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
