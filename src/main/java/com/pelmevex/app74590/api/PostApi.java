package com.pelmevex.app74590.api;

import com.pelmevex.app74590.callback.ResponseCallback;

/** Legacy client (OkHttp 2) of a thread's page: its HTML and params (forum/thread-detail). */
public class PostApi<T> extends LegacyClient<T> {

    /**
     * One page of a thread. The session goes with the token; uid, the auth code, the device and client
     * fields are the legacy request's and the server reads only tid, page, order (1 newest replies first)
     * and the reply to open at.
     */
    public void getPostDetail(String tid, String uid, String authCode, String deviceId, String platform, String channel,
            String userAgent, String network, String version, String clientKey, String sort, String order,
            String filter, String replyId, String page, String point, String showLayout, ResponseCallback<T> callback) {
        get("forum/thread-detail", params("tid", tid, "page", page, "order", "1".equals(sort) ? 1 : 0, "reply_id", replyId,
                "filter", filter, "is_admin_layout", showLayout), "com.pelmevex.app74590.entity.forum.PostStringEntity", null, callback);
    }
}
