package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The feed ("pai"): the feed home (pai/recommend: the carousel's ads, the topics most joined, the hot
 * bar of the users with most items in the last 24 hours and the newest items), the newest items paged by the last id
 * shown (pai/dynamic), the items of the users the viewer follows (pai/friend-dynamic), the topics
 * newest first (pai/topics), the users active in the last 24 hours by their items (pai/active-users)
 * and of all time (pai/total-active-users), and replies (pai/reply); the short-video pages
 * (pai/video-list: the item asked for, then the other video items newest first, then the threads' videos) and their likes
 * (pai/like turns the viewer's like over).
 * Tables: pai_items (created_at from minutes_ago at start), pai_replies, pai_topics, pai_ads (pai.json),
 * pai_likes; users, follows (seed.json). Also an item's page (pai/detail), deleting one's own
 * (pai/delete), a topic's items (pai/topic-items), the topics a user posted in (pai/my-topics), the
 * week's or month's hot items (pai/hot); pai/publish (PublishRoutes) adds items through addItem.
 */
public final class PaiRoutes implements Routes.Area {
    static final int PAGE_SIZE = 10;

    @Override
    public void register(Routes routes, State state) {
        state.seed("pai.json");
        long now = System.currentTimeMillis() / 1000;
        for (JSONObject item : state.table("pai_items")) {
            if (!item.containsKey("created_at")) {
                item.put("created_at", now - item.getLongValue("minutes_ago") * 60);
            }
        }

        routes.get("pai/recommend", req -> {
            JSONObject data = new JSONObject();
            JSONArray ads = new JSONArray();
            for (JSONObject ad : state.table("pai_ads")) {
                ads.add(((JSONObject) ad.clone()).fluentPut("image", req.url(ad.getString("image"))));
            }
            data.put("top_ad", ads);
            List<JSONObject> topics = new ArrayList<>(state.table("pai_topics"));
            topics.sort(Comparator.comparingInt((JSONObject t) -> t.getIntValue("join_num")).reversed());
            data.put("topics", State.page(topics, 1, 5));
            data.put("close_topics_cover", false);
            List<JSONObject> bar = new ArrayList<>();
            // 今日热门: the items of the last 24 hours
            for (Map.Entry<Integer, Integer> e : itemCounts(state, System.currentTimeMillis() / 1000 - 24 * 3600).entrySet()) {
                JSONObject user = state.find("users", "uid", e.getKey());
                JSONObject place = new JSONObject();
                place.put("uid", e.getKey());
                place.put("nickname", user == null ? "" : user.getString("username"));
                place.put("avatar", user == null ? "" : user.getString("avatar"));
                place.put("num", e.getValue());
                bar.add(place);
            }
            bar.sort(Comparator.comparingInt((JSONObject p) -> p.getIntValue("num")).reversed());
            data.put("bar", State.page(bar, 1, 5));
            data.put("list", items(state, req, newest(state), 1, 0));
            return data;
        });

        routes.get("pai/dynamic", req -> {
            JSONObject data = new JSONObject();
            data.put("list", items(state, req, newest(state), req.intParam("page", 1), req.intParam("last_id", 0)));
            return data;
        });

        routes.get("pai/friend-dynamic", req -> {
            JSONObject me = req.user();
            if (me == null) {
                return Reply.needLogin();
            }
            List<String> followed = new ArrayList<>();
            for (JSONObject f : state.where("follows", "uid", me.getIntValue("uid"))) {
                followed.add(f.getString("follow_uid"));
            }
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject item : newest(state)) {
                if (followed.contains(item.getString("user_id"))) {
                    rows.add(item);
                }
            }
            JSONObject data = new JSONObject();
            data.put("list", items(state, req, rows, req.intParam("page", 1), 0));
            return data;
        });

        routes.get("pai/topics", req -> {
            List<JSONObject> topics = new ArrayList<>(state.table("pai_topics"));
            topics.sort(Comparator.comparingInt((JSONObject t) -> t.getIntValue("id")).reversed());
            return State.page(topics, req.intParam("page", 1), PAGE_SIZE);
        });

        routes.get("pai/active-users", req ->
                State.page(activeUsers(state, System.currentTimeMillis() / 1000 - 24 * 3600), req.intParam("page", 1), PAGE_SIZE));

        // The same users as pai/active-users, as info-flow modules (type 1, one user each), for PaiActiveFragment.
        routes.get("pai/active-list", req -> {
            JSONArray feed = new JSONArray();
            for (JSONObject user : State.page(activeUsers(state, System.currentTimeMillis() / 1000 - 24 * 3600), req.intParam("page", 1), PAGE_SIZE)) {
                JSONObject module = new JSONObject();
                module.put("type", 1);
                module.put("data", user);
                feed.add(module);
            }
            JSONObject data = new JSONObject();
            data.put("feed", feed);
            return data;
        });

        routes.get("pai/total-active-users", req ->
                State.page(activeUsers(state, 0), req.intParam("page", 1), PAGE_SIZE));

        routes.post("pai/reply", req -> {
            JSONObject me = req.user();
            if (me == null) {
                return Reply.needLogin();
            }
            JSONObject item = state.find("pai_items", "id", req.param("sid", ""));
            if (item == null) {
                return Reply.fail(1, "动态不存在");
            }
            String content = req.param("content", "").trim();
            if (content.isEmpty()) {
                return Reply.fail(1, "回复内容不能为空");
            }
            JSONObject reply = new JSONObject();
            reply.put("id", state.nextId("pai_replies", "id"));
            reply.put("sid", item.getIntValue("id"));
            reply.put("user_id", me.getIntValue("uid"));
            reply.put("reply_id", req.intParam("reply_id", 0));
            reply.put("content", content);
            reply.put("address", req.param("address", ""));
            state.table("pai_replies").add(reply);
            JSONObject data = new JSONObject();
            data.put("id", reply.getIntValue("id"));
            data.put("reply_num", state.where("pai_replies", "sid", item.getIntValue("id")).size());
            // The reply as a comment module too, for the short-video pager's comment box.
            data.put("reply", new JSONObject(Collections.singletonMap("data", reply)));
            return data;
        });

        routes.get("pai/detail", req -> {
            JSONObject row = state.find("pai_items", "id", req.param("id", ""));
            if (row == null) {
                return Reply.fail(1, "动态不存在");
            }
            JSONObject item = items(state, req, Collections.singletonList(row), 1, 0).get(0);
            List<JSONObject> likes = state.where("pai_likes", "sid", row.getIntValue("id"));
            JSONObject me = req.user();
            item.put("like_num", likes.size());
            item.put("is_liked", me != null && likes.stream().anyMatch(l -> l.getIntValue("uid") == me.getIntValue("uid")) ? 1 : 0);
            return item;
        });

        routes.post("pai/delete", req -> {
            JSONObject me = req.user();
            if (me == null) {
                return Reply.needLogin();
            }
            JSONObject item = state.find("pai_items", "id", req.param("id", ""));
            if (item == null || item.getIntValue("user_id") != me.getIntValue("uid")) {
                return Reply.fail(1, "不能删除此内容");
            }
            state.table("pai_items").remove(item);
            return null;
        });

        // A topic's items, newest first, with the topic's name.
        routes.get("pai/topic-items", req -> {
            JSONObject topic = state.find("pai_topics", "id", req.intParam("tag_id", 0));
            if (topic == null) {
                return Reply.fail(1, "话题不存在");
            }
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject item : newest(state)) {
                if (item.getIntValue("topic_id") == topic.getIntValue("id")) {
                    rows.add(item);
                }
            }
            JSONObject data = new JSONObject();
            data.put("name", topic.getString("name"));
            data.put("list", items(state, req, rows, req.intParam("page", 1), 0));
            return data;
        });

        // The topics the user has posted in, newest first.
        routes.get("pai/my-topics", req -> {
            List<JSONObject> topics = new ArrayList<>();
            for (JSONObject item : newest(state)) {
                JSONObject topic = state.find("pai_topics", "id", item.getIntValue("topic_id"));
                if (item.getIntValue("user_id") == req.intParam("uid", 0) && topic != null && !topics.contains(topic)) {
                    topics.add(topic);
                }
            }
            return topics;
        });

        // The week's (type 0) or the month's (type 1) items, most liked and replied first.
        routes.get("pai/hot", req -> {
            long since = System.currentTimeMillis() / 1000 - (req.intParam("type", 0) == 1 ? 30 : 7) * 24 * 3600L;
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject item : newest(state)) {
                if (item.getLongValue("created_at") >= since) {
                    rows.add(item);
                }
            }
            rows.sort(Comparator.comparingInt((JSONObject i) -> state.where("pai_likes", "sid", i.getIntValue("id")).size()
                    + state.where("pai_replies", "sid", i.getIntValue("id")).size()).reversed());
            JSONObject data = new JSONObject();
            data.put("list", items(state, req, rows, req.intParam("page", 1), 0));
            return data;
        });

        routes.get("pai/video-list", req -> videoPages(state, req.intParam("target_id", 0), req));

        routes.post("pai/like", req -> {
            JSONObject me = req.user();
            if (me == null) {
                return Reply.needLogin();
            }
            JSONObject item = state.find("pai_items", "id", req.param("target_id", ""));
            if (item == null) {
                return Reply.fail(1, "动态不存在");
            }
            int sid = item.getIntValue("id");
            int uid = me.getIntValue("uid");
            List<JSONObject> likes = state.table("pai_likes");
            if (!likes.removeIf(l -> l.getIntValue("sid") == sid && l.getIntValue("uid") == uid)) {
                JSONObject like = new JSONObject();
                like.put("sid", sid);
                like.put("uid", uid);
                likes.add(like);
            }
            // no data: the app reads the answer as BaseEntity<Void> (LikeApi)
            return null;
        });
    }

    /**
     * Adds a published item: its text, the topic named in it (#name#), the uploaded files (a .mp4 one
     * as its video, the others as its pictures).
     */
    static JSONObject addItem(State state, int uid, String content, List<String> keys) {
        JSONObject item = new JSONObject();
        item.put("id", state.nextId("pai_items", "id"));
        item.put("user_id", uid);
        item.put("content", content);
        item.put("created_at", System.currentTimeMillis() / 1000);
        for (JSONObject topic : state.table("pai_topics")) {
            if (content.contains("#" + topic.getString("name") + "#")) {
                item.put("topic_id", topic.getIntValue("id"));
            }
        }
        JSONArray images = new JSONArray();
        for (String key : keys) {
            JSONObject upload = state.find("uploads", "key", key);
            if (upload.getString("name").endsWith(".mp4")) {
                JSONObject video = new JSONObject();
                video.put("url", upload.getString("url"));
                video.put("cover", "");
                item.put("video", video);
            } else {
                images.add(upload.getString("url"));
            }
        }
        item.put("images", images);
        state.table("pai_items").add(item);
        return item;
    }

    /** The video items as pages of the short-video pager: targetId's first, then the others newest first. */
    static List<JSONObject> videoPages(State state, int targetId, Request req) {
        JSONObject me = req.user();
        List<JSONObject> rows = new ArrayList<>();
        JSONObject first = state.find("pai_items", "id", targetId);
        if (first != null && first.getJSONObject("video") != null) {
            rows.add(first);
        }
        for (JSONObject row : newest(state)) {
            if (row != first && row.getJSONObject("video") != null) {
                rows.add(row);
            }
        }
        // then the threads whose blocks hold a video (an attachment of type 2, as forum/publish keeps them)
        for (JSONObject thread : state.table("threads")) {
            JSONArray items = thread.getJSONArray("items");
            for (int i = 0; items != null && i < items.size(); i++) {
                JSONArray attaches = items.getJSONObject(i).getJSONArray("attaches");
                for (int j = 0; attaches != null && j < attaches.size(); j++) {
                    JSONObject video = attaches.getJSONObject(j);
                    if (video.getIntValue("type") == 2) {
                        rows.add(new JSONObject().fluentPut("id", thread.getIntValue("tid")).fluentPut("fid", thread.getIntValue("fid"))
                                .fluentPut("user_id", thread.getIntValue("uid")).fluentPut("content", thread.getString("title"))
                                .fluentPut("video", ((JSONObject) video.clone()).fluentPut("cover", video.getString("thumb_url"))));
                    }
                }
            }
        }
        int myUid = me == null ? 0 : me.getIntValue("uid");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : rows) {
            int id = row.getIntValue("id");
            int uid = row.getIntValue("user_id");
            boolean thread = row.containsKey("fid");
            JSONObject page = new JSONObject();
            page.put("type", 127);
            page.put("target_id", id);
            page.put("target_type", thread ? 1 : 2);
            page.put("status", 1);
            page.put("content", row.getString("content"));
            page.put("reply_num", thread ? PostRoutes.replies(state, id).size() : state.where("pai_replies", "sid", id).size());
            if (thread) {
                // a thread's comments are its replies (forum/thread-reply), shown on its page
                page.put("forum_id", row.getIntValue("fid"));
                page.put("reply_url", req.url("wap/thread/view-thread/tid/" + id));
            }
            List<JSONObject> likes = thread ? state.where("thread_likes", "tid", id) : state.where("pai_likes", "sid", id);
            page.put("like_num", likes.size());
            page.put("is_liked", likes.stream().anyMatch(l -> l.getIntValue("uid") == myUid && myUid != 0) ? 1 : 0);
            page.put("reward_mode", 2);
            // the givers of gifts to the item (its reward row; its more entry opens the gift list)
            JSONArray givers = new JSONArray();
            for (JSONObject log : state.where("gift_logs", "target_id", id)) {
                JSONObject giver = state.find("users", "uid", log.getIntValue("from_uid"));
                if (log.getIntValue("type") == (thread ? 1 : 2) && giver != null && givers.stream().noneMatch(g -> ((JSONObject) g).getIntValue("user_id") == giver.getIntValue("uid"))) {
                    givers.add(new JSONObject().fluentPut("user_id", giver.getIntValue("uid")).fluentPut("avatar", giver.getString("avatar")));
                }
            }
            page.put("reward_list", givers);
            page.put("reward_str", String.valueOf(givers.size()));
            JSONObject user = state.find("users", "uid", uid);
            JSONObject author = new JSONObject();
            author.put("user_id", uid);
            author.put("username", user == null ? "" : user.getString("username"));
            author.put("avatar", user == null ? "" : user.getString("avatar"));
            author.put("direct", ForumRoutes.LINK + "userhome?uid=" + uid);
            author.put("is_followed", state.where("follows", "uid", myUid).stream()
                    .anyMatch(f -> f.getIntValue("follow_uid") == uid) ? 1 : 0);
            page.put("author", author);
            JSONObject video = row.getJSONObject("video");
            JSONObject attach = new JSONObject();
            attach.put("type", 2);
            attach.put("play_url", req.url(video.getString("url")));
            attach.put("thumb_url", req.url(video.getString("cover")));
            attach.put("width", video.getIntValue("width"));
            attach.put("height", video.getIntValue("height"));
            JSONArray attaches = new JSONArray();
            attaches.add(attach);
            page.put("attaches", attaches);
            out.add(page);
        }
        return out;
    }

    /** The users with items made since (epoch seconds), most items first. */
    static List<JSONObject> activeUsers(State state, long since) {
        List<JSONObject> users = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : itemCounts(state, since).entrySet()) {
            JSONObject user = state.find("users", "uid", e.getKey());
            JSONObject row = new JSONObject();
            row.put("uid", e.getKey());
            row.put("username", user == null ? "" : user.getString("username"));
            row.put("avatar", user == null ? "" : user.getString("avatar"));
            row.put("num", e.getValue());
            users.add(row);
        }
        users.sort(Comparator.comparingInt((JSONObject u) -> u.getIntValue("num")).reversed()
                .thenComparingInt(u -> u.getIntValue("uid")));
        return users;
    }

    /** The items, newest first. */
    static List<JSONObject> newest(State state) {
        List<JSONObject> rows = new ArrayList<>(state.table("pai_items"));
        rows.sort(Comparator.comparingInt((JSONObject i) -> i.getIntValue("id")).reversed());
        return rows;
    }

    /** Items per author, of the items made since (epoch seconds; 0 for all). */
    static Map<Integer, Integer> itemCounts(State state, long since) {
        Map<Integer, Integer> counts = new HashMap<>();
        for (JSONObject item : state.table("pai_items")) {
            if (item.getLongValue("created_at") >= since) {
                counts.merge(item.getIntValue("user_id"), 1, Integer::sum);
            }
        }
        return counts;
    }

    /** A page of the rows as the app's feed items: after lastId when it is given, else page {@code page} (0 as 1). */
    static List<JSONObject> items(State state, Request req, List<JSONObject> rows, int page, int lastId) {
        List<JSONObject> chosen = new ArrayList<>();
        if (lastId > 0) {
            for (JSONObject row : rows) {
                if (row.getIntValue("id") < lastId && chosen.size() < PAGE_SIZE) {
                    chosen.add(row);
                }
            }
        } else {
            chosen = State.page(rows, Math.max(page, 1), PAGE_SIZE);
        }
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : chosen) {
            JSONObject item = new JSONObject();
            item.putAll(row);
            if (row.getJSONArray("images") != null) {
                JSONArray images = new JSONArray();
                for (Object image : row.getJSONArray("images")) {
                    images.add(req.url((String) image));
                }
                item.put("images", images);
            }
            if (row.getJSONObject("video") != null) {
                JSONObject video = (JSONObject) row.getJSONObject("video").clone();
                item.put("video", video.fluentPut("url", req.url(video.getString("url"))).fluentPut("cover", req.url(video.getString("cover"))));
            }
            JSONObject user = state.find("users", "uid", row.getIntValue("user_id"));
            item.put("nickname", user == null ? "" : user.getString("username"));
            item.put("avatar", user == null ? "" : user.getString("avatar"));
            List<JSONObject> replies = state.where("pai_replies", "sid", row.getIntValue("id"));
            item.put("reply_num", replies.size());
            List<JSONObject> shown = new ArrayList<>();
            for (JSONObject r : replies) {
                JSONObject reply = new JSONObject();
                reply.putAll(r);
                JSONObject author = state.find("users", "uid", r.getIntValue("user_id"));
                reply.put("nickname", author == null ? "" : author.getString("username"));
                shown.add(reply);
            }
            item.put("replies", shown);
            out.add(item);
        }
        return out;
    }
}
