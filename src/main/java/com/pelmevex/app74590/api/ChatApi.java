package com.pelmevex.app74590.api;

import com.pelmevex.app74590.callback.ResponseCallback;

/** Legacy client (OkHttp 2) of the old IM's user lookups; T is the answer's entity. */
public class ChatApi<T> extends LegacyClient<T> {

    /** The name and avatar of the user with this uid. */
    public void requestUserInfo(String uid, ResponseCallback<T> callback) {
        get("chat/user-info", params("uid", uid), "com.pelmevex.app74590.entity.chat.UserInfoEntity", null, callback);
    }
}
