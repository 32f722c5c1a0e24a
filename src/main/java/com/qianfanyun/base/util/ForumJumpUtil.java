/*
 * Opens SystemPostActivity at a reply. tid and pid travel as strings under "tid" and "reply_id",
 * the floor travels as an int under "point", and "toComment" is set to true.
 */
package com.qianfanyun.base.util;

import android.content.Context;
import android.content.Intent;

import com.pelmevex.app74590.activity.Forum.SystemPostActivity;

/** Opens a thread at one floor (reply) of it. */
public class ForumJumpUtil {
    public static void jumpToFloorReply(Context context, int tid, int floor, int pid) {
        Intent intent = new Intent(context, SystemPostActivity.class);
        intent.putExtra("tid", "" + tid);
        intent.putExtra("reply_id", "" + pid);
        intent.putExtra("point", floor);
        intent.putExtra("toComment", true);
        context.startActivity(intent);
    }
}
