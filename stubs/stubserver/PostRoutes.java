package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * A thread's page (forum/thread-detail: its HTML built from the stored thread, its text and its replies,
 * and the params the app shows beside it), liking, collecting, replying, deleting, the anonymity check
 * of a board, following a board, and collecting or deleting a post of the feed. Threads and boards are
 * the forum area's tables; a thread's text and its replies are in post.json.
 */
public final class PostRoutes implements Routes.Area {
    /** Replies on one page of a thread. */
    static final int REPLIES_PER_PAGE = 10;

    @Override
    public void register(Routes routes, State state) {
        state.seed("post.json");
        routes.get("forum/thread-detail", req -> {
            JSONObject thread = state.find("threads", "tid", req.param("tid", ""));
            if (thread == null) {
                return Reply.fail(1, "帖子不存在");
            }
            int tid = thread.getIntValue("tid");
            List<JSONObject> replies = replies(state, tid);
            if (req.intParam("order", 0) == 1) {
                replies.sort(Comparator.comparingInt((JSONObject r) -> r.getIntValue("dateline")).reversed());
            }
            int pages = Math.max(1, (replies.size() + REPLIES_PER_PAGE - 1) / REPLIES_PER_PAGE);
            int page = Math.min(Math.max(1, req.intParam("page", 1)), pages);
            thread.put("views", thread.getIntValue("views") + 1);
            JSONObject me = req.user();
            JSONObject data = new JSONObject();
            data.put("data", html(state, thread, State.page(replies, page, REPLIES_PER_PAGE), page, pages, me));
            JSONObject params = params(state, thread, replies.size(), pages, me);
            params.put("sharelink", req.url(params.getString("sharelink"))); // on the host reached
            data.put("params", params);
            return data;
        });
        // forum/thumbs-up: the same like from elsewhere than the thread page (a thread item of the short-video pager)
        Routes.Handler like = req -> {
            JSONObject me = req.user();
            if (me == null) {
                return Reply.needLogin();
            }
            JSONObject thread = state.find("threads", "tid", req.param("tid", ""));
            if (thread == null) {
                return Reply.fail(1, "帖子不存在");
            }
            boolean liked = mark(state, "thread_likes", thread.getIntValue("tid"), me, req.intParam("is_like", 1) == 1);
            JSONObject data = new JSONObject();
            data.put("is_like", liked ? 1 : 0);
            data.put("likes", state.where("thread_likes", "tid", thread.getIntValue("tid")).size());
            return data;
        };
        routes.post("forum/thread-like", like);
        routes.post("forum/thumbs-up", like);
        routes.post("forum/thread-collect", req -> {
            JSONObject me = req.user();
            if (me == null) {
                return Reply.needLogin();
            }
            JSONObject thread = state.find("threads", "tid", req.param("tid", ""));
            if (thread == null) {
                return Reply.fail(1, "帖子不存在");
            }
            mark(state, "thread_favors", thread.getIntValue("tid"), me, req.intParam("is_collect", 1) == 1);
            JSONObject data = new JSONObject();
            data.put("favorite", state.where("thread_favors", "uid", me.getIntValue("uid")).size());
            return data;
        });
        routes.get("forum/check-anonymous", req -> {
            JSONObject rule = state.find("board_anonymous", "fid", req.param("fid", ""));
            JSONObject data = new JSONObject();
            data.put("anonymous", rule == null ? 0 : rule.getIntValue("anonymous"));
            data.put("select_anonymous_btn", rule == null ? 0 : rule.getIntValue("select_anonymous_btn"));
            return data;
        });
        routes.post("forum/thread-reply", req -> {
            JSONObject me = req.user();
            if (me == null) {
                return Reply.needLogin();
            }
            JSONObject thread = state.find("threads", "tid", req.param("tid", ""));
            if (thread == null) {
                return Reply.fail(1, "帖子不存在");
            }
            com.alibaba.fastjson.JSONArray images = new com.alibaba.fastjson.JSONArray();
            String content = blocks(state, req.param("content", ""), images).trim();
            if (content.isEmpty() && images.isEmpty()) {
                return Reply.fail(1, "请输入内容");
            }
            int replyPid = req.intParam("pid", 0);
            if (replyPid != 0 && state.find("thread_replies", "pid", replyPid) == null) {
                return Reply.fail(1, "回复的楼层不存在");
            }
            JSONObject reply = new JSONObject();
            reply.put("pid", state.nextId("thread_replies", "pid"));
            reply.put("tid", thread.getIntValue("tid"));
            reply.put("uid", me.getIntValue("uid"));
            reply.put("content", content);
            reply.put("images", images);
            reply.put("dateline", (int) (System.currentTimeMillis() / 1000));
            reply.put("anonymous", req.intParam("is_anonymous", 0));
            reply.put("reply_pid", replyPid);
            state.table("thread_replies").add(reply);
            thread.put("replies", replies(state, thread.getIntValue("tid")).size());
            thread.put("lastpost", reply.getIntValue("dateline"));
            JSONObject data = new JSONObject();
            data.put("pid", reply.getIntValue("pid"));
            data.put("images", images);
            return data;
        });
        routes.post("forum/thread-delete", req -> {
            JSONObject me = req.user();
            if (me == null) {
                return Reply.needLogin();
            }
            JSONObject thread = state.find("threads", "tid", req.param("tid", ""));
            if (thread == null) {
                return Reply.fail(1, "帖子不存在");
            }
            if (thread.getIntValue("uid") != me.getIntValue("uid")) {
                return Reply.fail(1, "只能删除自己的帖子");
            }
            int tid = thread.getIntValue("tid");
            state.table("threads").remove(thread);
            state.table("thread_replies").removeIf(r -> r.getIntValue("tid") == tid);
            return "";
        });
        routes.post("forum/board-follow", req -> {
            JSONObject me = req.user();
            if (me == null) {
                return Reply.needLogin();
            }
            JSONObject board = state.find("boards", "fid", req.param("fid", ""));
            if (board == null) {
                return Reply.fail(1, "版块不存在");
            }
            int fid = board.getIntValue("fid");
            List<JSONObject> favors = state.table("board_favors");
            boolean had = favors.removeIf(f -> f.getIntValue("fid") == fid && f.getIntValue("uid") == me.getIntValue("uid"));
            if (req.intParam("is_follow", 1) == 1) {
                JSONObject f = new JSONObject();
                f.put("uid", me.getIntValue("uid"));
                f.put("fid", fid);
                favors.add(f);
                board.put("favors", board.getIntValue("favors") + (had ? 0 : 1));
            } else if (had) {
                board.put("favors", Math.max(0, board.getIntValue("favors") - 1));
            }
            return "";
        });
        routes.post("side/collect", req -> {
            JSONObject me = req.user();
            if (me == null) {
                return Reply.needLogin();
            }
            String id = req.param("id", "");
            List<JSONObject> favors = state.table("side_favors");
            boolean had = favors.removeIf(f -> f.getString("id").equals(id) && f.getIntValue("uid") == me.getIntValue("uid"));
            if (!had) {
                JSONObject f = new JSONObject();
                f.put("uid", me.getIntValue("uid"));
                f.put("id", id);
                favors.add(f);
            }
            JSONObject data = new JSONObject();
            data.put("favorite", state.where("side_favors", "uid", me.getIntValue("uid")).size());
            return data;
        });
        routes.post("side/delete", req -> {
            JSONObject me = req.user();
            if (me == null) {
                return Reply.needLogin();
            }
            JSONObject post = state.find("side_posts", "id", req.param("id", ""));
            if (post == null) {
                return Reply.fail(1, "内容不存在");
            }
            if (post.getIntValue("uid") != me.getIntValue("uid")) {
                return Reply.fail(1, "只能删除自己的内容");
            }
            state.table("side_posts").remove(post);
            return "";
        });
    }

    /**
     * A reply's text. The composers send their blocks as a JSON list (inputContent, mentions marked
     * [at=uid]name[/at], imagePath with each picture's url or its upload's key): their texts with the mentions
     * as @name, a line each, the pictures' addresses put in images. Any other content is the text itself.
     */
    static String blocks(State state, String content, com.alibaba.fastjson.JSONArray images) {
        if (!content.trim().startsWith("[")) {
            return content;
        }
        com.alibaba.fastjson.JSONArray list;
        try {
            list = com.alibaba.fastjson.JSON.parseArray(content);
        } catch (RuntimeException e) {
            return content;
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            JSONObject block = list.getJSONObject(i);
            String line = block.getString("inputContent") == null ? "" : block.getString("inputContent");
            line = line.replaceAll("\\[at=\\d+\\](.*?)\\[/at\\]", "@$1");
            com.alibaba.fastjson.JSONArray paths = block.getJSONArray("imagePath");
            for (int j = 0; paths != null && j < paths.size(); j++) {
                String key = paths.getJSONObject(j).getString("key");
                JSONObject upload = key == null ? null : state.find("uploads", "key", key);
                String url = upload != null ? upload.getString("url") : paths.getJSONObject(j).getString("url");
                if (url != null && !"add".equals(url)) {
                    images.add(url);
                }
            }
            if (!line.trim().isEmpty()) {
                text.append(text.length() == 0 ? "" : "\n").append(line.trim());
            }
        }
        return text.toString();
    }

    static List<JSONObject> replies(State state, int tid) {
        List<JSONObject> replies = new ArrayList<>(state.where("thread_replies", "tid", tid));
        replies.sort(Comparator.comparingInt(r -> r.getIntValue("dateline")));
        return replies;
    }

    /** Sets (on) or clears the user's mark on a thread in a table; true when it is set afterwards. */
    static boolean mark(State state, String table, int tid, JSONObject me, boolean on) {
        List<JSONObject> rows = state.table(table);
        rows.removeIf(r -> r.getIntValue("tid") == tid && r.getIntValue("uid") == me.getIntValue("uid"));
        if (on) {
            JSONObject row = new JSONObject();
            row.put("tid", tid);
            row.put("uid", me.getIntValue("uid"));
            rows.add(row);
        }
        return on;
    }

    static boolean marked(State state, String table, int tid, JSONObject me) {
        if (me == null) {
            return false;
        }
        for (JSONObject r : state.where(table, "tid", tid)) {
            if (r.getIntValue("uid") == me.getIntValue("uid")) {
                return true;
            }
        }
        return false;
    }

    static JSONObject params(State state, JSONObject thread, int replies, int pages, JSONObject me) {
        int tid = thread.getIntValue("tid");
        JSONObject p = new JSONObject();
        p.put("tid", tid);
        p.put("fid", thread.getIntValue("fid"));
        p.put("threadTitle", thread.getString("title"));
        p.put("author", thread.getIntValue("uid"));
        p.put("touid", thread.getIntValue("uid"));
        p.put("is_delete", 0);
        p.put("ifcheck", 0);
        p.put("isping", marked(state, "thread_likes", tid, me) ? 1 : 0);
        p.put("pingnum", state.where("thread_likes", "tid", tid).size());
        p.put("isfavor", marked(state, "thread_favors", tid, me) ? 1 : 0);
        p.put("replies", replies);
        p.put("totalReplies", replies);
        p.put("totalpages", pages);
        p.put("allow_like", 1);
        p.put("allow_reply", 1);
        // Red packets (the author's share-packet rows) are on as the site's switch says.
        p.put("package_open", state.table("base_setting").get(0).getIntValue("open_red_packet"));
        // The thread's share red packet (red_packets on target_type 1, the thread): 1 shares left to take, 2 all taken, 0 none.
        int packet = 0;
        for (JSONObject r : state.where("red_packets", "target_id", tid)) {
            if (r.getIntValue("target_type") == 1 && packet != 1) {
                packet = state.where("red_packet_claims", "pid", r.getIntValue("id")).size() < r.getIntValue("count") ? 1 : 2;
            }
        }
        p.put("package_status", packet);
        p.put("is_can_del", me != null && me.getIntValue("uid") == thread.getIntValue("uid") ? 1 : 0);
        p.put("shareTitle", thread.getString("title"));
        String content = content(state, tid);
        p.put("sharecontent", content.length() > 40 ? content.substring(0, 40) : content);
        p.put("sharelink", "wap/thread/view-thread/tid/" + tid);
        p.put("direct", ForumRoutes.LINK + "thread?tid=" + tid);
        p.put("share_help_num", "0");
        return p;
    }

    static String content(State state, int tid) {
        JSONObject c = state.find("thread_contents", "tid", tid);
        return c == null ? "" : c.getString("content");
    }

    static String name(State state, int uid) {
        JSONObject u = state.find("users", "uid", uid);
        return u == null ? "" : u.getString("username");
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /**
     * The thread's page: title, author, text, likes, one page of replies, the pager, and the functions the
     * app calls in it (client_ping_thread after a like, client_comment_user after a reply, client_view_reply).
     */
    static String html(State state, JSONObject thread, List<JSONObject> replies, int page, int pages, JSONObject me) {
        int tid = thread.getIntValue("tid");
        StringBuilder b = new StringBuilder();
        b.append("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>").append(esc(thread.getString("title"))).append("</title></head><body>");
        b.append("<h1 id=\"title\">").append(esc(thread.getString("title"))).append("</h1>");
        b.append("<div id=\"author\">").append(esc(name(state, thread.getIntValue("uid"))))
                .append(" <button id=\"follow\" onclick=\"QFH5.follow(1,'client_follow_result')\">关注</button></div>");
        b.append("<div id=\"content\">").append(esc(content(state, tid))).append("</div>");
        // the pictures forum/publish stored: its blocks' attachments (type 2 a video)
        com.alibaba.fastjson.JSONArray items = thread.getJSONArray("items");
        for (int i = 0; items != null && i < items.size(); i++) {
            com.alibaba.fastjson.JSONArray attaches = items.getJSONObject(i).getJSONArray("attaches");
            for (int j = 0; attaches != null && j < attaches.size(); j++) {
                if (attaches.getJSONObject(j).getIntValue("type") != 2) {
                    b.append("<img class=\"picture\" src=\"").append(esc(attaches.getJSONObject(j).getString("url"))).append("\">");
                }
            }
        }
        b.append("<div id=\"likes\">").append(state.where("thread_likes", "tid", tid).size()).append("</div>");
        b.append("<div id=\"replies\">");
        for (JSONObject r : replies) {
            String who = r.getIntValue("anonymous") == 1 ? "匿名" : name(state, r.getIntValue("uid"));
            b.append("<div class=\"reply\" id=\"reply-").append(r.getIntValue("pid")).append("\"><b>").append(esc(who)).append("</b>: ")
                    .append(esc(r.getString("content")));
            com.alibaba.fastjson.JSONArray images = r.getJSONArray("images");
            for (int i = 0; images != null && i < images.size(); i++) {
                b.append("<img class=\"picture\" src=\"").append(esc(images.getString(i))).append("\">");
            }
            b.append("</div>");
        }
        b.append("</div><div id=\"pager\">").append(page).append("/").append(pages).append("</div>");
        b.append("<script>");
        b.append("function client_ping_thread(uid,token,code){var l=document.getElementById('likes');l.setAttribute('data-liked',l.getAttribute('data-liked')=='1'?'0':'1');}");
        // html: the reply's text, or the legacy composer's blocks (their text, then their pictures)
        b.append("function client_comment_user(to,avatar,name,html,toName,toAvatar,pid){if(typeof html!='string'){var s='';"
                + "for(var i=0;i<html.length;i++){s+=(html[i].inputContent||'').replace(/\\[at=\\d+\\](.*?)\\[\\/at\\]/g,'@$1');"
                + "for(var j=0;html[i].imagePath&&j<html[i].imagePath.length;j++){s+='<img src=\"'+html[i].imagePath[j].url+'\">';}}html=s;}"
                + "var d=document.createElement('div');d.className='reply';d.id='reply-'+pid;"
                + "d.innerHTML='<b>'+name+'</b>: '+html;document.getElementById('replies').appendChild(d);}");
        b.append("function client_view_reply(){document.getElementById('replies').scrollIntoView();}");
        b.append("function client_follow_result(state){document.getElementById('follow').innerHTML=state==1?'已关注':'关注';}");
        b.append("</script></body></html>");
        return b.toString();
    }
}
