/*
 * Each method names a server path, its parameters and the fully qualified entity class the answer
 * is parsed into. It passes these with the caller's callback to LegacyClient's get or post. The
 * two request overloads differ only by their parameters: none lists gifts, the ids send one.
 */
package com.pelmevex.app74590.api;

import com.pelmevex.app74590.callback.ResponseCallback;

/** Legacy client (OkHttp 2) of the site settings, home tabs and gifts; T is the answer's entity. */
public class ApiRequest<T> extends LegacyClient<T> {

    public void getBaseSetting(ResponseCallback<T> callback) {
        get("config/base-setting", params(), "com.pelmevex.app74590.entity.home.BaseSettingEntity", null, callback);
    }

    /**
     * Parsed into HomeHotEntity, the same entity searchThreads uses.
     */
    public void getHomeHotData(int page, ResponseCallback<T> callback) {
        get("home/hot", params("page", page), "com.pelmevex.app74590.entity.home.HomeHotEntity", null, callback);
    }

    /** The threads found by the keyword, page by page (the search screens). */
    public void searchThreads(String keyword, int page, ResponseCallback<T> callback) {
        get("search/threads", params("keyword", keyword, "page", page), "com.pelmevex.app74590.entity.home.HomeHotEntity", null, callback);
    }

    public void requestHomeActivities(int page, ResponseCallback<T> callback) {
        get("home/activities", params("page", page), "com.pelmevex.app74590.entity.home.HomeActivitysEntity", null, callback);
    }

    /**
     * Only page is an int; the four sort and id strings are sent unchanged under their server
     * field names.
     */
    public void requestHomeDynamic(int page, String lastSort, String lastSideId, String lastPostId, String firstSort,
            ResponseCallback<T> callback) {
        get("home/dynamic", params("page", page, "last_sort", lastSort, "last_side_id", lastSideId,
                "last_post_id", lastPostId, "first_sort", firstSort),
                "com.pelmevex.app74590.entity.home.HomeDynamicEntity", null, callback);
    }

    /** The gifts that can be given. */
    public void request(ResponseCallback<T> callback) {
        get("gift/list", params(), "com.pelmevex.app74590.entity.gift.GiftDialogApiEntity", null, callback);
    }

    /** Gives a gift. */
    public void request(int gid, int count, int type, int targetId, int toUid, int fid,
            ResponseCallback<T> callback) {
        // The only call here that posts. The six ids go under the server's names, with targetId as
        // target_id and toUid as to_uid.
        post("gift/send", params("gid", gid, "count", count, "type", type, "target_id", targetId, "to_uid", toUid,
                "fid", fid), "com.pelmevex.app74590.entity.gift.GiftSendApiEntity", callback);
    }
}
