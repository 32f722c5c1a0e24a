package com.pelmevex.app74590.util;

import android.app.Activity;
import android.widget.Toast;

import com.qianfanyun.base.entity.gold.AffairEntity;
import com.wangjing.utilslibrary.AppUtils;

/** Shows a task ("affair") that the server pushed, on the screen on top. */
public class AffairUtils {
    public static void showAffair(int unread, AffairEntity affair) {
        Activity top = AppUtils.getTopActivity();
        if (top != null && affair != null && affair.getTitle() != null) {
            top.runOnUiThread(() -> Toast.makeText(top, affair.getTitle(), Toast.LENGTH_SHORT).show());
        }
    }
}
