package com.pelmevex.app74590.util;

import android.content.Context;

import com.qianfanyun.base.util.MiniProgramLauncher;

/**
 * Opens a WeChat mini program from its direct link "id/path" (the mini program's id, then the page
 * with its query): the id and the path go to the launcher.
 */
public class MiniProgramUtils {
    public static void openMiniProgram(Context context, String direct, boolean fromApp) {
        if (direct == null || direct.isEmpty()) {
            return;
        }
        int slash = direct.indexOf('/');
        MiniProgramLauncher.launch(slash < 0 ? direct : direct.substring(0, slash), slash < 0 ? "" : direct.substring(slash + 1));
    }
}
