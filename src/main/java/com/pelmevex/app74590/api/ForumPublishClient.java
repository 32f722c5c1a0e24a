package com.pelmevex.app74590.api;

import com.pelmevex.app74590.callback.ResponseCallback;

/** Legacy client (OkHttp 2) of the forum: boards, publishing, likes and favourites of threads. */
public class ForumPublishClient<T> extends LegacyClient<T> {

    public void requestForumHotPlat(ResponseCallback<T> callback) {
        get("forum/hot-plates", params(), "com.pelmevex.app74590.entity.forum.ResultForumHotPlatEntity", null, callback);
    }

    public void requestForumPlates(int page, String order, ResponseCallback<T> callback) {
        get("forum/plates", params("page", page, "order", order),
                "com.pelmevex.app74590.entity.forum.ResultForumPlateEntity", null, callback);
    }

    /** favored 1 adds the thread to the favourites, 0 removes it. */
    public void collectThread(int tid, int favored, ResponseCallback<T> callback) {
        post("forum/thread-collect", params("tid", tid, "is_collect", favored),
                "com.pelmevex.app74590.entity.SimpleReplyEntity", callback);
    }

    /** Likes a thread (of the author; type: where it is liked from). */
    public void pingThread(String authorId, String tid, String title, int type, ResponseCallback<T> callback) {
        post("forum/thread-like", params("author_id", authorId, "tid", tid, "is_like", 1, "type", type),
                "com.pelmevex.app74590.entity.SimpleReplyEntity", callback);
    }

    /** Replies to a thread (to its reply pid, "0" the thread itself); content: the reply's blocks as JSON. */
    public void publishPost(String fid, String tid, String title, String pid, String replyId, String content,
            String replyUid, String typeId, int platform, String latitude, String longitude, String deviceModel,
            String systemVersion, String network, String version, int[] atUids, ResponseCallback<T> callback) {
        StringBuilder at = new StringBuilder();
        for (int i = 0; atUids != null && i < atUids.length; i++) {
            at.append(i == 0 ? "" : ",").append(atUids[i]);
        }
        post("forum/thread-reply", params("fid", fid, "tid", tid, "title", title, "pid", pid, "reply_id", replyId,
                "content", content, "reply_uid", replyUid, "type_id", typeId, "platform", platform,
                "latitude", latitude, "longitude", longitude, "device", deviceModel, "system_version", systemVersion,
                "network", network, "version", version, "at_uids", at.toString()),
                "com.pelmevex.app74590.entity.forum.ResultPublishForumEntity", callback);
    }
}
