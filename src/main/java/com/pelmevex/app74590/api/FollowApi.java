package com.pelmevex.app74590.api;

import com.pelmevex.app74590.callback.ResponseCallback;

/** Legacy client (OkHttp 2) of following users (user/follow). */
public class FollowApi<T> extends LegacyClient<T> {

    /** type 1 follows the user, 0 stops following. */
    public void followUser(String uid, int type, ResponseCallback<T> callback) {
        post("user/follow", params("uid", uid, "type", type), "com.pelmevex.app74590.entity.SimpleReplyEntity", callback);
    }
}
