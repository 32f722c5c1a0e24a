package com.pelmevex.app74590.util;

import android.content.Context;

/** JumpUtils under the name the chat rows use: jump opens a link as a tapped link. */
public class JumpHelper extends JumpUtils {

    public static void jump(Context context, String url, boolean needLogin) {
        openUrl(context, url, needLogin);
    }
}
