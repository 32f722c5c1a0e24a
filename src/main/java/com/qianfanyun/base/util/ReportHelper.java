/*
 * Builds report-page addresses and opens them in the in-app web view under the report title. Each
 * public method picks a type word and passes its id and user id to reportUrl, so all four reach
 * the same page of the host.
 */
package com.qianfanyun.base.util;

import android.content.Context;

import com.pelmevex.app74590.base.retrofit.HostManager;
import com.pelmevex.app74590.webviewlibrary.SystemWebviewActivity;

/** Opens the site's report page for a thread, a post of the feed, a piece of content or a user. */
public class ReportHelper {
    /**
     * The values are joined as text, so reportThread(ctx, 12, 7) gives HOST +
     * "wap/report?type=thread&id=12&uid=7".
     */
    static String reportUrl(String type, Object id, Object uid) {
        return HostManager.HOST + "wap/report?type=" + type + "&id=" + id + "&uid=" + uid;
    }

    public static void reportThread(Context context, int tid, int authorId) {
        SystemWebviewActivity.jump(context, reportUrl("thread", tid, authorId), "举报", false, false, false, 0, false, "");
    }

    public static void reportPai(Context context, int id, int uid) {
        SystemWebviewActivity.jump(context, reportUrl("pai", id, uid), "举报", false, false, false, 0, false, "");
    }

    public static void reportContent(Context context, int id) {
        // Content carries no user, so its uid is sent as 0.
        SystemWebviewActivity.jump(context, reportUrl("content", id, 0), "举报", false, false, false, 0, false, "");
    }

    public static void reportUser(Context context, int id, int uid) {
        SystemWebviewActivity.jump(context, reportUrl("user", id, uid), "举报", false, false, false, 0, false, "");
    }
}
