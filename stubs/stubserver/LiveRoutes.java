package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The live and video area: paid-content videos (the video tab's modules, each video's page) (live.json's "videos": price in cents, 0 free), their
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

    @Override
    public void register(Routes routes, State state) {
        state.seed("live.json");
        // The page of a video: the video (first page), the hot comments and a page of comments from the cursor.
        routes.get("video/detail", req -> {
            JSONObject video = state.find("videos", "id", req.param("id"));
            if (video == null) {
                return Reply.fail(404, "视频不存在");
            }
            JSONObject me = req.user();
            int from = req.intParam("cursors", 0);
            JSONObject data = new JSONObject(true);
            JSONArray head = new JSONArray();
            if (from == 0) {
                head.add(item(TYPE_VIDEO, videoModule(video.getString("title"), 1, List.of(videoInfo(state, video, me)))));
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
            share.put("url", video.getString("share_url"));
            share.put("desc", video.getString("description"));
            share.put("image", video.getString("cover"));
            share.put("direct", video.getString("share_url"));
            ext.put("share", share);
            data.put("ext", ext);
            data.put("cursors", String.valueOf(Math.min(from + COMMENTS_PER_PAGE, comments.size())));
            return data;
        });
        // The video tab: the newest video as one inline player, all videos in a two-column grid, and the
        // videos by likes as the recommended ones.
        routes.get("video/list", req -> {
            JSONObject me = req.user();
            List<JSONObject> all = new ArrayList<>();
            for (JSONObject v : state.table("videos")) {
                all.add(0, videoInfo(state, v, me));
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
    static JSONObject videoInfo(State state, JSONObject video, JSONObject me) {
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
        attach.put("play_url", unlocked(state, me, video) ? video.getString("play_url") : "");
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
}
