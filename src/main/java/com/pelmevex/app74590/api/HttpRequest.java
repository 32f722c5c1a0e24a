package com.pelmevex.app74590.api;

import com.pelmevex.app74590.callback.ResponseCallback;

/** Legacy client (OkHttp 2) of the feed ("pai"): lists, topics, active users and replies. */
public class HttpRequest<T> extends LegacyClient<T> {

    public void requestPaiRecommend(int page, int offset, ResponseCallback<T> callback) {
        get("pai/recommend", params("page", page, "offset", offset),
                "com.pelmevex.app74590.entity.pai.PaiRecommendEntity", null, callback);
    }

    public void getDynamicList(int page, int lastId, ResponseCallback<T> callback) {
        get("pai/dynamic", params("page", page, "last_id", lastId),
                "com.pelmevex.app74590.entity.pai.PaiRecommendEntity", null, callback);
    }

    /** The items of the users the viewer follows, newest first. */
    public void getFriendDynamicList(int page, ResponseCallback<T> callback) {
        get("pai/friend-dynamic", params("page", page),
                "com.pelmevex.app74590.entity.pai.PaiRecommendEntity", null, callback);
    }

    public void getNewTopicList(int page, ResponseCallback<T> callback) {
        get("pai/topics", params("page", page), "com.pelmevex.app74590.entity.pai.PaiNewTopicEntity", null, callback);
    }

    /** The tag lets RequestCanceller.cancel(tag) drop the request. */
    public void getActiveList(int page, int initialPage, String tag, ResponseCallback<T> callback) {
        get("pai/active-users", params("page", page, "initial_page", initialPage),
                "com.pelmevex.app74590.entity.pai.Pai24hActiveEntity", tag, callback);
    }

    /** The users with the most items of all time. */
    public void getTotalActiveList(int page, ResponseCallback<T> callback) {
        get("pai/total-active-users", params("page", page),
                "com.pelmevex.app74590.entity.pai.Pai24hActiveEntity", null, callback);
    }

    /** A topic's items, newest first (data.name: the topic's name). */
    public void getTopicItems(int tagId, int page, ResponseCallback<T> callback) {
        get("pai/topic-items", params("tag_id", tagId, "page", page),
                "com.pelmevex.app74590.entity.pai.PaiRecommendEntity", null, callback);
    }

    /** The topics the user has posted in. */
    public void getMyTopicList(int uid, ResponseCallback<T> callback) {
        get("pai/my-topics", params("uid", uid), "com.pelmevex.app74590.entity.pai.PaiNewTopicEntity", null, callback);
    }

    /** The week's (type 0) or the month's (type 1) hot items. */
    public void getHotList(int type, int page, ResponseCallback<T> callback) {
        get("pai/hot", params("type", type, "page", page),
                "com.pelmevex.app74590.entity.pai.PaiRecommendEntity", null, callback);
    }

    /** Replies to a feed item (replyId 0) or to a reply. */
    public void replyPai(int sid, int replyId, String content, int platform, String latitude, String longitude,
            String device, String osVersion, String network, String address, String atUids,
            ResponseCallback<T> callback) {
        post("pai/reply", params("sid", sid, "reply_id", replyId, "content", content, "platform", platform,
                "latitude", latitude, "longitude", longitude, "device", device, "os_version", osVersion,
                "network", network, "address", address, "at_uids", atUids),
                "com.pelmevex.app74590.entity.pai.SimpleReplyEntity", callback);
    }
}
