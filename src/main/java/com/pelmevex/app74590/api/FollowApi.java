package com.pelmevex.app74590.api;

import com.pelmevex.app74590.callback.ResponseCallback;

/** Legacy client (OkHttp 2) of following users (user/follow). */
public class FollowApi<T> extends LegacyClient<T> {

    /** type 1 follows the user, 0 stops following. */
    public void followUser(String uid, int type, ResponseCallback<T> callback) {
        post("user/follow", params("uid", uid, "type", type), "com.pelmevex.app74590.entity.SimpleReplyEntity", callback);
    }

    /** A page of uid's dynamics; after page 1 the last tids of each source and the last year shown mark where it goes on. */
    public void requestUserDynamic(String uid, String page, long sourceZeroTid, long sourceOneTid, String dateYear, ResponseCallback<T> callback) {
        get("user/dynamic", params("uid", uid, "page", page, "source_zero_tid", sourceZeroTid, "source_one_tid", sourceOneTid,
                "date_year", dateYear), "com.pelmevex.app74590.entity.my.ResultUserDynamicEntity", null, callback);
    }
}
