package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The live and video area. Live rooms ("live_rooms"): a signed-in streamer opens one (its push address on
 * the host the app reached this server by), viewers enter it (counted once each), its bullets and gifts go
 * through {@link LiveRelay} and are kept ("live_bullets", "live_gift_records"; gifts of live.json's
 * "live_gifts" are paid in the sender's gold), and the streamer ends it with a summary.
 * Paid-content videos (the video tab's modules, each video's page) (live.json's "videos": price in cents, 0 free), their
 * likes, comments and views. A paid video's play url goes only to a user who bought it
 * ("video_purchases", which no payment of this build fills).
 */
public final class LiveRoutes implements Routes.Area {
    /** Module types of a video page: the video, a comment. */
    static final int TYPE_VIDEO = 128;
    static final int TYPE_COMMENT = 129;
    /** Module type of the recommended videos (the video tab). */
    static final int TYPE_RECOMMEND = 220;
    static final int COMMENTS_PER_PAGE = 10;
    /** A live room's status: live, ended. */
    static final int STATUS_LIVE = 1;
    static final int STATUS_ENDED = 2;

    private LiveRelay relay;

    @Override
    public void register(Routes routes, State state) {
        state.seed("live.json");
        // A signed-in user opens a live room (an open one of theirs is ended first).
        routes.post("live/live/create", req -> {
            JSONObject me = req.user();
            if (me == null) {
                return Reply.needLogin();
            }
            synchronized (state) {
                for (JSONObject open : openRooms(state, me)) {
                    open.put("status", STATUS_ENDED);
                }
                JSONObject room = new JSONObject(true);
                int id = state.nextId("live_rooms", "id");
                room.put("id", id);
                room.put("uid", me.getIntValue("uid"));
                room.put("title", req.param("title", me.getString("username") + "的直播"));
                room.put("cover", req.param("cover", ""));
                room.put("status", STATUS_LIVE);
                room.put("start_time", System.currentTimeMillis());
                room.put("viewers", new JSONArray());
                room.put("push_stream", "rtmp://" + host(req) + "/live/" + id);
                state.table("live_rooms").add(room);
                return room(state, room, me, req);
            }
        });
        // The signed-in user's open room is deleted.
        routes.post("live/live/delete", req -> {
            JSONObject me = req.user();
            if (me == null) {
                return Reply.needLogin();
            }
            synchronized (state) {
                List<JSONObject> open = openRooms(state, me);
                if (open.isEmpty()) {
                    return Reply.fail(404, "没有正在进行的直播");
                }
                state.table("live_rooms").removeAll(open);
                return null;
            }
        });
        // The streamer ends the live: its viewers are told, the summary answers.
        routes.post("live/live/finish", req -> {
            JSONObject me = req.user();
            if (me == null) {
                return Reply.needLogin();
            }
            synchronized (state) {
                JSONObject room = state.find("live_rooms", "id", req.param("id"));
                if (room == null || room.getIntValue("uid") != me.getIntValue("uid")) {
                    return Reply.fail(404, "直播不存在");
                }
                room.put("status", STATUS_ENDED);
                if (relay != null) {
                    JSONObject event = new JSONObject(true);
                    event.put("room_id", room.getIntValue("id"));
                    event.put("action", "end");
                    event.put("status", STATUS_ENDED);
                    relay.broadcast(room.getIntValue("id"), "-3", event);
                }
                return room(state, room, me, req);
            }
        });
        // A room as a viewer sees it; a signed-in viewer is counted once.
        routes.get("live/live/info", req -> {
            synchronized (state) {
                JSONObject room = state.find("live_rooms", "id", req.param("id"));
                if (room == null) {
                    return Reply.fail(404, "直播不存在");
                }
                JSONObject me = req.user();
                JSONArray viewers = room.getJSONArray("viewers");
                if (me != null && me.getIntValue("uid") != room.getIntValue("uid") && !viewers.contains(me.getIntValue("uid"))) {
                    viewers.add(me.getIntValue("uid"));
                }
                if (relay == null) {
                    relay = LiveRelay.start(state);
                }
                return room(state, room, me, req);
            }
        });
        // The room's bullets sent after play_time (ms since the live started), oldest first.
        routes.get("live/live/bullets", req -> {
            synchronized (state) {
                long after = Long.parseLong(req.param("play_time", "0"));
                JSONArray list = new JSONArray();
                for (JSONObject b : state.where("live_bullets", "room_id", req.param("id"))) {
                    if (b.getLongValue("play_time") > after) {
                        list.add(bullet(state, b));
                    }
                }
                return list;
            }
        });
        // A content tab (live.json's "content_tabs"): what it shows, in the ext of its first page.
        routes.get("home/module-data", req -> {
            JSONObject tab = state.find("content_tabs", "tab_id", req.param("tab_id"));
            if (tab == null) {
                return Reply.fail(404, "栏目不存在");
            }
            JSONObject ext = new JSONObject(true);
            ext.put("tab_id", tab.getIntValue("tab_id"));
            ext.put("target_id", tab.getIntValue("target_id"));
            ext.put("content_type", tab.getIntValue("content_type"));
            // A web tab's page is on this server, at the host the app reached it by.
            String link = tab.getString("link");
            ext.put("link", link == null || link.isEmpty() ? "" : req.url(link));
            ext.put("title", tab.getString("title"));
            JSONObject data = new JSONObject(true);
            data.put("head", new JSONArray());
            data.put("feed", new JSONArray());
            data.put("ext", ext);
            data.put("cursors", "0");
            return data;
        });
        // The page of a video: the video (first page), the hot comments and a page of comments from the cursor.
        routes.get("video/detail", req -> {
            JSONObject video = state.find("videos", "id", req.param("id"));
            if (video == null) {
                return Reply.fail(404, "视频不存在");
            }
            int from = req.intParam("cursors", 0);
            JSONObject data = new JSONObject(true);
            JSONArray head = new JSONArray();
            if (from == 0) {
                head.add(item(TYPE_VIDEO, videoModule(video.getString("title"), 1, List.of(videoInfo(state, video, req)))));
            }
            data.put("head", head);
            List<JSONObject> comments = new ArrayList<>();
            List<JSONObject> hot = new ArrayList<>();
            for (JSONObject c : state.where("video_comments", "video_id", video.getIntValue("id"))) {
                if (c.getIntValue("reply_id") == 0) {
                    comments.add(0, c);
                    if (!state.where("video_comments", "reply_id", c.getIntValue("id")).isEmpty()) {
                        hot.add(c);
                    }
                }
            }
            JSONArray feed = new JSONArray();
            for (JSONObject c : comments.subList(Math.min(from, comments.size()), Math.min(from + COMMENTS_PER_PAGE, comments.size()))) {
                feed.add(item(TYPE_COMMENT, comment(state, c)));
            }
            data.put("feed", feed);
            JSONObject ext = new JSONObject(true);
            JSONArray hotReply = new JSONArray();
            if (from == 0) {
                for (JSONObject c : hot) {
                    hotReply.add(item(TYPE_COMMENT, comment(state, c)));
                }
            }
            ext.put("hot_reply", hotReply);
            JSONObject share = new JSONObject(true);
            share.put("title", video.getString("title"));
            share.put("url", req.url(video.getString("share_url")));
            share.put("desc", video.getString("description"));
            share.put("image", video.getString("cover"));
            share.put("direct", req.url(video.getString("share_url")));
            ext.put("share", share);
            data.put("ext", ext);
            data.put("cursors", String.valueOf(Math.min(from + COMMENTS_PER_PAGE, comments.size())));
            return data;
        });
        // The video tab: the newest video as one inline player, all videos in a two-column grid, and the
        // videos by likes as the recommended ones.
        routes.get("video/list", req -> {
            List<JSONObject> all = new ArrayList<>();
            for (JSONObject v : state.table("videos")) {
                all.add(0, videoInfo(state, v, req));
            }
            JSONArray feed = new JSONArray();
            if (!all.isEmpty()) {
                feed.add(item(TYPE_VIDEO, videoModule("最新视频", 1, all.subList(0, 1))));
                feed.add(item(TYPE_VIDEO, videoModule("付费视频", 2, all)));
                List<JSONObject> liked = new ArrayList<>(all);
                liked.sort((a, b) -> b.getIntValue("like_num") - a.getIntValue("like_num"));
                JSONObject recommend = new JSONObject(true);
                recommend.put("items", liked);
                feed.add(item(TYPE_RECOMMEND, recommend));
            }
            JSONObject data = new JSONObject(true);
            data.put("head", new JSONArray());
            data.put("feed", feed);
            data.put("cursors", "0");
            return data;
        });
        // The paid-content videos as one two-per-row module (PayVideoListActivity), newest first.
        routes.get("video/pay-list", req -> {
            List<JSONObject> all = new ArrayList<>();
            for (JSONObject v : state.table("videos")) {
                all.add(0, videoInfo(state, v, req));
            }
            return videoModule("付费视频", 2, all);
        });
        // The givers of gifts to a thread (type 1) or feed item (type 2), by the gold of their gifts, and
        // the viewer's own place ("0" when the viewer gave nothing; null for a guest).
        routes.get("gift/target-list", req -> ranking(state, given(state.where("gift_logs", "target_id",
                req.intParam("target_id", 0)), "type", req.intParam("type", 0), "gold"), req.user()));
        // The rewarders of a thread (type 1) or feed item (type 2) by the sum they gave (cents, as "gold"), and
        // the viewer's own place.
        routes.get("reward/rank-list", req -> ranking(state, given(state.where("rewards", "sourceid",
                req.intParam("tid", 0)), "sourcetype", req.intParam("type", 1), "amount"), req.user()));
        // type 0: the signed-in user likes the video (once); answers the like count.
        routes.post("video/praise", req -> {
            JSONObject me = req.user();
            if (me == null) {
                return Reply.needLogin();
            }
            JSONObject video = state.find("videos", "id", req.param("id"));
            if (req.intParam("type", -1) != 0 || video == null) {
                return Reply.fail(404, "视频不存在");
            }
            if (!liked(state, me, video)) {
                JSONObject like = new JSONObject(true);
                like.put("uid", me.getIntValue("uid"));
                like.put("video_id", video.getIntValue("id"));
                state.table("video_likes").add(like);
            }
            JSONObject result = new JSONObject(true);
            result.put("like_num", String.valueOf(state.where("video_likes", "video_id", video.getIntValue("id")).size()));
            return result;
        });
        // The signed-in user watches the video: one view per user.
        routes.post("video/heartbeat", req -> {
            JSONObject me = req.user();
            if (me == null) {
                return Reply.needLogin();
            }
            JSONObject video = state.find("videos", "id", req.param("id"));
            if (video == null) {
                return Reply.fail(404, "视频不存在");
            }
            for (JSONObject v : state.where("video_views", "video_id", video.getIntValue("id"))) {
                if (v.getIntValue("uid") == me.getIntValue("uid")) {
                    return null;
                }
            }
            JSONObject view = new JSONObject(true);
            view.put("uid", me.getIntValue("uid"));
            view.put("video_id", video.getIntValue("id"));
            state.table("video_views").add(view);
            return null;
        });
        // A comment on the video (reply_id 0) or an answer to one of its comments.
        routes.post("video/reply", req -> {
            JSONObject me = req.user();
            if (me == null) {
                return Reply.needLogin();
            }
            JSONObject video = state.find("videos", "id", req.param("id"));
            if (video == null) {
                return Reply.fail(404, "视频不存在");
            }
            String content = req.param("content", "").trim();
            if (content.isEmpty()) {
                return Reply.fail(1, "请输入内容");
            }
            int replyId = req.intParam("reply_id", 0);
            JSONObject parent = replyId == 0 ? null : state.find("video_comments", "id", replyId);
            if (replyId != 0 && (parent == null || parent.getIntValue("video_id") != video.getIntValue("id"))) {
                return Reply.fail(404, "评论不存在");
            }
            JSONObject c = new JSONObject(true);
            c.put("id", state.nextId("video_comments", "id"));
            c.put("video_id", video.getIntValue("id"));
            c.put("reply_id", replyId);
            c.put("uid", me.getIntValue("uid"));
            c.put("content", content);
            state.table("video_comments").add(c);
            JSONObject result = new JSONObject(true);
            result.put("reply", item(TYPE_COMMENT, comment(state, c)));
            result.put("reply_num", String.valueOf(state.where("video_comments", "video_id", video.getIntValue("id")).size()));
            return result;
        });
    }

    /** What each giver (from_uid) gave in all, the amount field summed over the rows whose kind field is type. */
    static java.util.Map<Integer, Integer> given(List<JSONObject> rows, String kind, int type, String amount) {
        java.util.Map<Integer, Integer> sums = new java.util.HashMap<>();
        for (JSONObject row : rows) {
            if (row.getIntValue(kind) == type) {
                sums.merge(row.getIntValue("from_uid"), row.getIntValue(amount), Integer::sum);
            }
        }
        return sums;
    }

    /** The givers by what they gave, most first, and the viewer's own place (rank "0" when not among them). */
    static JSONObject ranking(State state, java.util.Map<Integer, Integer> given, JSONObject me) {
        List<Integer> givers = new ArrayList<>(given.keySet());
        givers.sort((a, b) -> given.get(b) - given.get(a));
        JSONArray list = new JSONArray();
        JSONObject mine = me == null ? null : PersonRoutes.giver(me, "0", 0);
        for (int i = 0; i < givers.size(); i++) {
            JSONObject row = PersonRoutes.giver(state.find("users", "uid", givers.get(i)), String.valueOf(i + 1), given.get(givers.get(i)));
            list.add(row);
            if (me != null && givers.get(i) == me.getIntValue("uid")) {
                mine = row;
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("list", list);
        data.put("mine", mine);
        return data;
    }

    static JSONObject videoModule(String title, int perRow, List<JSONObject> items) {
        JSONObject module = new JSONObject(true);
        module.put("title", title);
        module.put("item_per_row", perRow);
        module.put("items", new ArrayList<>(items));
        return module;
    }

    static JSONObject item(int type, Object data) {
        JSONObject item = new JSONObject(true);
        item.put("type", type);
        item.put("data", data);
        return item;
    }

    static boolean liked(State state, JSONObject me, JSONObject video) {
        if (me != null) {
            for (JSONObject like : state.where("video_likes", "video_id", video.getIntValue("id"))) {
                if (like.getIntValue("uid") == me.getIntValue("uid")) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Whether the user may watch the video: it is free, or the user bought it. */
    static boolean unlocked(State state, JSONObject me, JSONObject video) {
        if (video.getIntValue("price") == 0) {
            return true;
        }
        if (me != null) {
            for (JSONObject p : state.where("video_purchases", "video_id", video.getIntValue("id"))) {
                if (p.getIntValue("uid") == me.getIntValue("uid")) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A video as the app lists it; the play url only when the user may watch it. */
    static JSONObject videoInfo(State state, JSONObject video, Request req) {
        JSONObject me = req.user();
        int id = video.getIntValue("id");
        JSONObject info = new JSONObject(true);
        info.put("id", id);
        info.put("title", video.getString("title"));
        info.put("description", video.getString("description"));
        info.put("url", "");
        info.put("view_num", String.valueOf(video.getIntValue("base_views") + state.where("video_views", "video_id", id).size()));
        info.put("reply_num", String.valueOf(state.where("video_comments", "video_id", id).size()));
        info.put("like_num", String.valueOf(state.where("video_likes", "video_id", id).size()));
        info.put("is_like", liked(state, me, video));
        info.put("tag_type", video.getIntValue("price") > 0 ? 1 : 0);
        info.put("time_out", video.getString("duration"));
        JSONObject attach = new JSONObject(true);
        attach.put("origin_url", video.getString("cover"));
        attach.put("play_url", unlocked(state, me, video) ? req.url(video.getString("play_url")) : "");
        info.put("attach", attach);
        return info;
    }

    /** A comment with its author, reply count and first three replies. */
    static JSONObject comment(State state, JSONObject c) {
        JSONObject user = state.find("users", "uid", c.getIntValue("uid"));
        JSONObject out = new JSONObject(true);
        out.put("id", c.getIntValue("id"));
        out.put("user_id", c.getIntValue("uid"));
        out.put("nickname", user == null ? "" : user.getString("username"));
        out.put("content", c.getString("content"));
        List<JSONObject> replies = state.where("video_comments", "reply_id", c.getIntValue("id"));
        out.put("reply_num", String.valueOf(replies.size()));
        JSONArray items = new JSONArray();
        for (JSONObject r : replies.subList(0, Math.min(3, replies.size()))) {
            JSONObject u = state.find("users", "uid", r.getIntValue("uid"));
            JSONObject sub = new JSONObject(true);
            sub.put("id", r.getIntValue("id"));
            sub.put("user_id", r.getIntValue("uid"));
            sub.put("nickname", u == null ? "" : u.getString("username"));
            sub.put("content", r.getString("content"));
            items.add(sub);
        }
        out.put("items", items);
        return out;
    }

    static List<JSONObject> openRooms(State state, JSONObject me) {
        List<JSONObject> open = new ArrayList<>();
        for (JSONObject r : state.where("live_rooms", "uid", me.getIntValue("uid"))) {
            if (r.getIntValue("status") == STATUS_LIVE) {
                open.add(r);
            }
        }
        return open;
    }

    /** The host name (without port) the app reached this server by. */
    static String host(Request req) {
        String host = req.header("host");
        if (host == null) {
            return "127.0.0.1";
        }
        int colon = host.lastIndexOf(':');
        return colon > 0 && !host.endsWith("]") ? host.substring(0, colon) : host;
    }

    /** A room as the app reads it (LiveEntity); the push address only for its streamer. */
    JSONObject room(State state, JSONObject room, JSONObject me, Request req) {
        int id = room.getIntValue("id");
        JSONObject out = new JSONObject(true);
        out.put("id", id);
        out.put("title", room.getString("title"));
        out.put("cover", room.getString("cover"));
        out.put("status", room.getIntValue("status"));
        boolean mine = me != null && me.getIntValue("uid") == room.getIntValue("uid");
        out.put("push_stream", mine ? room.getString("push_stream") : "");
        JSONObject streamer = user(state.find("users", "uid", room.getIntValue("uid")));
        boolean follows = false;
        if (me != null) {
            for (JSONObject f : state.where("follows", "uid", me.getIntValue("uid"))) {
                follows |= f.getIntValue("follow_uid") == room.getIntValue("uid");
            }
        }
        streamer.put("is_follow", follows ? 1 : 0);
        out.put("user", streamer);
        int viewers = room.getJSONArray("viewers").size();
        int gold = 0;
        int gifts = 0;
        for (JSONObject g : state.where("live_gift_records", "room_id", id)) {
            gold += g.getIntValue("gold");
            gifts += g.getIntValue("num");
        }
        out.put("watch_num", String.valueOf(viewers));
        out.put("hot", String.valueOf(viewers * 10 + state.where("live_bullets", "room_id", id).size() + gold));
        out.put("gift_num", String.valueOf(gifts));
        out.put("live_num", state.where("live_rooms", "uid", room.getIntValue("uid")).size());
        out.put("start_time", room.getLongValue("start_time"));
        out.put("live_type", 1);
        out.put("ws_url", relay == null ? "" : "ws://" + host(req) + ":" + relay.getPort() + "/live/" + id);
        return out;
    }

    /** A user as the live rooms show one (userBean): the first group tag is the level. */
    static JSONObject user(JSONObject u) {
        JSONObject out = new JSONObject(true);
        if (u == null) {
            return out;
        }
        out.put("uid", u.getIntValue("uid"));
        out.put("user_id", u.getIntValue("uid"));
        out.put("username", u.getString("username"));
        out.put("avatar", u.getString("avatar"));
        JSONObject group = new JSONObject(true);
        group.put("text", "LV" + Math.max(1, u.getIntValue("level")));
        JSONObject tags = new JSONObject(true);
        JSONArray groups = new JSONArray();
        groups.add(group);
        tags.put("groups", groups);
        out.put("tags", tags);
        return out;
    }

    /** Bullets and gifts share one id sequence: a room's chat list tells its rows apart by id. */
    static int nextMessageId(State state) {
        return Math.max(state.nextId("live_bullets", "id"), state.nextId("live_gift_records", "id"));
    }

    /** Stores a bullet of the room, timed from the live's start. */
    static JSONObject addBullet(State state, JSONObject room, JSONObject me, String content) {
        JSONObject b = new JSONObject(true);
        b.put("id", nextMessageId(state));
        b.put("room_id", room.getIntValue("id"));
        b.put("uid", me.getIntValue("uid"));
        b.put("content", content);
        b.put("play_time", Math.max(1, System.currentTimeMillis() - room.getLongValue("start_time")));
        state.table("live_bullets").add(b);
        return b;
    }

    static JSONObject bullet(State state, JSONObject b) {
        JSONObject out = new JSONObject(true);
        out.put("id", b.getIntValue("id"));
        out.put("room_id", b.getIntValue("room_id"));
        out.put("content", b.getString("content"));
        out.put("play_time", b.getLongValue("play_time"));
        out.put("user", user(state.find("users", "uid", b.getIntValue("uid"))));
        return out;
    }

    /** The sender pays num of the gift in gold (the streamer gets it); null, or why it was refused. */
    static String sendGift(State state, JSONObject room, JSONObject me, int giftId, int num) {
        JSONObject gift = state.find("live_gifts", "id", giftId);
        if (gift == null || num < 1) {
            return "礼物不存在";
        }
        int cost = gift.getIntValue("gold") * num;
        if (me.getIntValue("gold") < cost) {
            return "金币不足";
        }
        me.put("gold", me.getIntValue("gold") - cost);
        JSONObject streamer = state.find("users", "uid", room.getIntValue("uid"));
        streamer.put("gold", streamer.getIntValue("gold") + cost);
        JSONObject record = new JSONObject(true);
        record.put("id", nextMessageId(state));
        record.put("room_id", room.getIntValue("id"));
        record.put("uid", me.getIntValue("uid"));
        record.put("gift_id", giftId);
        record.put("num", num);
        record.put("gold", cost);
        state.table("live_gift_records").add(record);
        return null;
    }

    static JSONObject gift(State state, JSONObject record) {
        JSONObject gift = state.find("live_gifts", "id", record.getIntValue("gift_id"));
        JSONObject out = new JSONObject(true);
        out.put("id", record.getIntValue("id"));
        out.put("room_id", record.getIntValue("room_id"));
        out.put("send_user", user(state.find("users", "uid", record.getIntValue("uid"))));
        out.put("send_hint", "送出 " + gift.getString("name"));
        out.put("num", record.getIntValue("num"));
        out.put("cover", gift.getString("cover"));
        return out;
    }
}
