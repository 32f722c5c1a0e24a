package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Publishing: the forum post editor's settings of a board (forum/publish-config), the editor's page of
 * a thread to edit (forum/publish-page), publishing a thread (forum/publish: a new thread, or the
 * signed-in author's thread target_id changed) and a feed post (pai/publish, with files uploaded
 * through upload/file).
 */
public final class PublishRoutes implements Routes.Area {
    /** Item type of a text block (with its pictures) in the editor. */
    static final int ITEM_TEXT = 7;

    @Override
    public void register(Routes routes, State state) {
        state.seed("publish.json");

        routes.get("forum/publish-config", req -> {
            JSONObject board = state.find("boards", "fid", req.intParam("fid", 0));
            if (board == null) {
                return Reply.fail(1, "版块不存在");
            }
            JSONObject config = new JSONObject();
            config.put("forum_name", board.getString("name"));
            JSONObject forumType = new JSONObject();
            forumType.put("types", board.getJSONArray("types") == null ? new JSONArray() : board.getJSONArray("types"));
            config.put("forum_type", forumType);
            config.put("show_range", state.table("show_ranges"));
            config.put("qiniu_prefix", req.url("upload/"));
            return config;
        });

        routes.get("forum/publish-page", req -> {
            JSONObject me = req.user();
            if (me == null) {
                return Reply.needLogin();
            }
            JSONObject thread = state.find("threads", "tid", req.intParam("tid", 0));
            if (thread == null) {
                return Reply.fail(1, "帖子不存在");
            }
            if (!thread.getString("uid").equals(me.getString("uid"))) {
                return Reply.fail(2, "只能编辑自己的帖子");
            }
            JSONObject page = new JSONObject();
            page.put("target_fid", thread.getIntValue("fid"));
            page.put("target_sid", thread.getIntValue("typeid"));
            page.put("target_id", thread.getIntValue("tid"));
            page.put("title", thread.getString("title"));
            JSONArray items = thread.getJSONArray("items");
            if (items == null) {
                items = new JSONArray();
                JSONObject text = new JSONObject();
                text.put("type", ITEM_TEXT);
                text.put("content", PostRoutes.content(state, thread.getIntValue("tid")));
                text.put("attaches", new JSONArray());
                items.add(text);
            }
            page.put("items_data", items);
            page.put("address", thread.getString("address"));
            page.put("show_range", thread.getString("show_range") == null ? "0" : thread.getString("show_range"));
            return page;
        });

        routes.post("forum/publish", req -> {
            JSONObject me = req.user();
            if (me == null) {
                return Reply.needLogin();
            }
            JSONObject page;
            try {
                page = JSON.parseObject(req.param("page", "{}"));
            } catch (RuntimeException e) {
                return Reply.fail(1, "页面参数错误");
            }
            JSONObject board = state.find("boards", "fid", page.getIntValue("target_fid"));
            if (board == null) {
                return Reply.fail(1, "版块不存在");
            }
            StringBuilder content = new StringBuilder();
            JSONArray items = page.getJSONArray("items_data") == null ? new JSONArray() : page.getJSONArray("items_data");
            for (int i = 0; i < items.size(); i++) {
                JSONObject item = items.getJSONObject(i);
                String text = item.getString("content");
                if (item.getIntValue("type") == ITEM_TEXT && text != null && !text.trim().isEmpty()) {
                    content.append(content.length() == 0 ? "" : "\n").append(text.trim());
                }
            }
            String title = page.getString("title") == null ? "" : page.getString("title").trim();
            if (title.isEmpty() && content.length() == 0) {
                return Reply.fail(1, "请输入内容");
            }
            JSONArray files = new JSONArray();
            for (String list : new String[]{"uploadFiles", "fujianFiles"}) {
                JSONArray uploaded = page.getJSONArray(list);
                for (int i = 0; uploaded != null && i < uploaded.size(); i++) {
                    JSONObject upload = state.find("uploads", "key", uploaded.getJSONObject(i).getString("urlKey"));
                    if (upload == null) {
                        return Reply.fail(1, "文件未上传");
                    }
                    files.add(upload.getString("key"));
                }
            }
            int tid = page.getIntValue("target_id");
            JSONObject thread;
            if (tid > 0) {
                thread = state.find("threads", "tid", tid);
                if (thread == null) {
                    return Reply.fail(1, "帖子不存在");
                }
                if (!thread.getString("uid").equals(me.getString("uid"))) {
                    return Reply.fail(2, "只能编辑自己的帖子");
                }
            } else {
                thread = new JSONObject();
                thread.put("tid", state.nextId("threads", "tid"));
                thread.put("uid", me.getIntValue("uid"));
                thread.put("replies", 0);
                thread.put("views", 0);
                thread.put("dateline", state.nextId("threads", "lastpost"));
                thread.put("lastpost", thread.getIntValue("dateline"));
                thread.put("top", 0);
                thread.put("digest", 0);
                state.table("threads").add(thread);
            }
            thread.put("fid", board.getIntValue("fid"));
            thread.put("typeid", page.getIntValue("target_sid"));
            thread.put("title", title.isEmpty() ? content.toString().split("\n")[0] : title);
            int threadId = thread.getIntValue("tid");
            state.table("thread_contents").removeIf(c -> c.getIntValue("tid") == threadId);
            JSONObject text = new JSONObject();
            text.put("tid", threadId);
            text.put("content", content.toString());
            state.table("thread_contents").add(text);
            thread.put("items", items);
            thread.put("files", files);
            thread.put("address", page.getString("address"));
            thread.put("show_range", page.getString("show_range"));
            JSONObject answer = new JSONObject();
            answer.put("tid", thread.getIntValue("tid"));
            return answer;
        });

        routes.post("pai/publish", req -> {
            JSONObject me = req.user();
            if (me == null) {
                return Reply.needLogin();
            }
            JSONArray keys = new JSONArray();
            for (String key : req.param("keys", "").split(",")) {
                if (key.isEmpty()) {
                    continue;
                }
                if (state.find("uploads", "key", key) == null) {
                    return Reply.fail(1, "文件未上传");
                }
                keys.add(key);
            }
            String content = req.param("content", "").trim();
            if (content.isEmpty() && keys.isEmpty()) {
                return Reply.fail(1, "请输入内容");
            }
            JSONObject post = PaiRoutes.addItem(state, me.getIntValue("uid"), content, keys.toJavaList(String.class));
            JSONObject answer = new JSONObject();
            answer.put("id", post.getIntValue("id"));
            return answer;
        });
    }
}
