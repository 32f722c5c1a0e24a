package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Forum boards and the home feed: forum/plate (one board: head, tabs, types, sorts, share, and a page
 * of its threads) and home/infoflow (a channel's feed, channel_id: board tabs, users to follow, its threads).
 * Lists are paged PAGE_SIZE at a time; a page's cursor is the number of rows shown so far.
 */
public final class ForumRoutes implements Routes.Area {
    static final int PAGE_SIZE = 10;
    /** Module types of an info-flow page (InfoFlowDelegateAdapter). */
    static final int MODULE_THREAD = 1;
    static final int MODULE_FORUM_TAB = 2;
    static final int MODULE_FOLLOW = 3;
    /** Tabs of a board: all threads, digest threads, threads by post time. */
    static final int TAB_ALL = 1;
    static final int TAB_DIGEST = 2;
    static final int TAB_NEWEST = 3;
    static final String LINK = "pelmevex://";

    @Override
    public void register(Routes routes, State state) {
        state.seed("forum.json");
        routes.get("forum/plate", req -> {
            JSONObject board = state.find("boards", "fid", req.param("fid", ""));
            if (board == null) {
                return Reply.fail(1, "版块不存在");
            }
            int page = req.intParam("page", 1);
            int tabId = req.intParam("tabid", 0);
            if (tabId == 0) {
                tabId = TAB_ALL;
            }
            int typeId = req.intParam("typeid", 0);
            int sortId = req.intParam("sortid", 0);
            List<JSONObject> threads = new ArrayList<>();
            for (JSONObject t : state.where("threads", "fid", board.getIntValue("fid"))) {
                if ((typeId == 0 || t.getIntValue("typeid") == typeId) && (tabId != TAB_DIGEST || t.getIntValue("digest") == 1)) {
                    threads.add(t);
                }
            }
            // Sort 1 (or the newest tab): newest post first; sort 2: most replies; else latest reply first.
            String key = tabId == TAB_NEWEST || sortId == 1 ? "dateline" : sortId == 2 ? "replies" : "lastpost";
            threads.sort(Comparator.comparingInt((JSONObject t) -> t.getIntValue(key)).reversed());
            JSONObject data = pageOf(state, threads, page);
            if (page == 1) {
                JSONArray head = new JSONArray();
                for (JSONObject t : state.where("threads", "fid", board.getIntValue("fid"))) {
                    if (t.getIntValue("top") == 1) {
                        head.add(threadModule(state, t));
                    }
                }
                data.put("head", head);
            }
            data.put("ext", boardExt(state, board, tabId, req.user()));
            return data;
        });
        // The legacy home and forum lists (OkHttp 2 clients): a page is 1 on a first load (0 counts as 1).
        routes.get("home/hot", req -> {
            List<JSONObject> threads = new ArrayList<>(state.table("threads"));
            threads.sort(Comparator.comparingInt((JSONObject t) -> t.getIntValue("replies")).reversed());
            JSONArray list = new JSONArray();
            for (JSONObject t : State.page(threads, Math.max(1, req.intParam("page", 1)), PAGE_SIZE)) {
                list.add(threadModule(state, t).getJSONObject("data"));
            }
            return list;
        });
        routes.get("home/activities", req -> {
            JSONArray list = new JSONArray();
            for (JSONObject a : State.page(state.table("activities"), Math.max(1, req.intParam("page", 1)), PAGE_SIZE)) {
                JSONObject item = (JSONObject) a.clone();
                item.put("direct", LINK + "activity?id=" + a.getIntValue("id"));
                list.add(item);
            }
            return list;
        });
        routes.get("home/dynamic", req -> {
            // The newest threads posted before last_sort (the post time of the last one shown).
            String lastSort = req.param("last_sort", "");
            List<JSONObject> threads = new ArrayList<>();
            for (JSONObject t : state.table("threads")) {
                if (lastSort.isEmpty() || t.getIntValue("dateline") < Integer.parseInt(lastSort)) {
                    threads.add(t);
                }
            }
            threads.sort(Comparator.comparingInt((JSONObject t) -> t.getIntValue("dateline")).reversed());
            JSONArray list = new JSONArray();
            int lastTid = 0;
            for (JSONObject t : State.page(threads, 1, PAGE_SIZE)) {
                JSONObject item = threadModule(state, t).getJSONObject("data");
                item.put("type", "1");
                item.put("sort", t.getString("dateline"));
                list.add(item);
                lastTid = t.getIntValue("tid");
            }
            JSONObject data = new JSONObject();
            data.put("list", list);
            data.put("last_side_id", 0);
            data.put("last_post_id", lastTid);
            return data;
        });
        routes.get("forum/plates", req -> {
            // Boards by views of their threads ("hits"), followers ("favors"), or thread count.
            String order = req.param("order", "hits");
            List<JSONObject> boards = new ArrayList<>();
            for (JSONObject b : state.table("boards")) {
                JSONObject board = new JSONObject();
                int views = 0;
                List<JSONObject> threads = state.where("threads", "fid", b.getIntValue("fid"));
                for (JSONObject t : threads) {
                    views += t.getIntValue("views");
                }
                board.put("fid", b.getIntValue("fid"));
                board.put("name", b.getString("name"));
                board.put("desc", b.getString("desc"));
                board.put("threads", threads.size());
                board.put("favors", b.getIntValue("favors"));
                board.put("hits", views);
                board.put("direct", LINK + "forumdisplay?fid=" + b.getIntValue("fid"));
                boards.add(board);
            }
            String key = "favors".equals(order) ? "favors" : "threads".equals(order) ? "threads" : "hits";
            boards.sort(Comparator.comparingInt((JSONObject b) -> b.getIntValue(key)).reversed());
            return new JSONArray(new ArrayList<Object>(State.page(boards, Math.max(1, req.intParam("page", 1)), PAGE_SIZE)));
        });
        routes.get("search/threads", req -> {
            // The threads whose title or text holds the keyword, newest first, ten a page.
            String keyword = req.param("keyword", "").trim().toLowerCase();
            if (keyword.isEmpty()) {
                return Reply.fail(1, "请输入关键词");
            }
            List<JSONObject> threads = new ArrayList<>();
            for (JSONObject t : state.table("threads")) {
                String text = t.getString("title") + "\n" + PostRoutes.content(state, t.getIntValue("tid"));
                if (text.toLowerCase().contains(keyword)) {
                    threads.add(t);
                }
            }
            threads.sort(Comparator.comparingInt((JSONObject t) -> t.getIntValue("dateline")).reversed());
            JSONArray list = new JSONArray();
            for (JSONObject t : State.page(threads, Math.max(1, req.intParam("page", 1)), PAGE_SIZE)) {
                list.add(threadModule(state, t).getJSONObject("data"));
            }
            return list;
        });
        routes.get("forum/hot-plates", req -> {
            // The boards by views of their threads, and the entry to the list of all boards.
            List<JSONObject> boards = new ArrayList<>(state.table("boards"));
            boards.sort(Comparator.comparingInt((JSONObject b) -> {
                int views = 0;
                for (JSONObject t : state.where("threads", "fid", b.getIntValue("fid"))) {
                    views += t.getIntValue("views");
                }
                return views;
            }).reversed());
            JSONArray forums = new JSONArray();
            for (JSONObject b : boards) {
                JSONObject board = new JSONObject();
                board.put("fid", b.getIntValue("fid"));
                board.put("name", b.getString("name"));
                board.put("logo", b.getString("logo"));
                board.put("direct", LINK + "forumdisplay?fid=" + b.getIntValue("fid"));
                forums.add(board);
            }
            JSONObject all = new JSONObject();
            all.put("fid", 0);
            all.put("name", "全部版块");
            all.put("direct", LINK + "allforum");
            JSONObject data = new JSONObject();
            data.put("forums", forums);
            data.put("allforum", all);
            return data;
        });
        // A channel (forum.json's channels) lists the threads of its boards (fids; none: all), or with mine 1
        // the viewer's own, newest first (order "lastpost": latest reply first); tabs 1 heads it with its
        // boards' tabs, follow 1 with users to follow.
        routes.get("home/infoflow", req -> {
            JSONObject channel = state.find("channels", "cid", req.param("channel_id", "0"));
            if (channel == null) {
                return Reply.fail(1, "频道不存在");
            }
            JSONArray fids = channel.getJSONArray("fids");
            JSONObject me = req.user();
            int page = req.intParam("page", 1);
            List<JSONObject> threads = new ArrayList<>();
            for (JSONObject t : state.table("threads")) {
                if ((fids == null || fids.contains(t.getIntValue("fid")))
                        && (channel.getIntValue("mine") == 0 || me != null && me.getIntValue("uid") == t.getIntValue("uid"))) {
                    threads.add(t);
                }
            }
            String order = channel.getString("order") == null ? "dateline" : channel.getString("order");
            threads.sort(Comparator.comparingInt((JSONObject t) -> t.getIntValue(order)).reversed());
            JSONObject data = pageOf(state, threads, page);
            if (page == 1) {
                JSONArray head = new JSONArray();
                JSONArray tabs = new JSONArray();
                for (JSONObject board : channel.getIntValue("tabs") == 1 ? state.table("boards") : new ArrayList<JSONObject>()) {
                    if (fids != null && !fids.contains(board.getIntValue("fid"))) {
                        continue;
                    }
                    JSONObject tab = new JSONObject();
                    tab.put("tab_info", board.getString("name"));
                    tab.put("direct", LINK + "forumdisplay?fid=" + board.getIntValue("fid"));
                    tabs.add(tab);
                }
                if (!tabs.isEmpty()) {
                    head.add(module(MODULE_FORUM_TAB, tabs));
                }
                JSONObject follow = channel.getIntValue("follow") == 1 ? followModule(state, me) : null;
                if (follow != null) {
                    head.add(module(MODULE_FOLLOW, follow));
                }
                data.put("head", head);
            }
            data.put("ext", new JSONObject());
            return data;
        });
    }

    /** The threads of page {@code page} as feed modules, with the cursor after them. */
    static JSONObject pageOf(State state, List<JSONObject> threads, int page) {
        JSONArray feed = new JSONArray();
        for (JSONObject t : State.page(threads, page, PAGE_SIZE)) {
            feed.add(threadModule(state, t));
        }
        JSONObject data = new JSONObject();
        data.put("feed", feed);
        data.put("cursors", String.valueOf(Math.min(threads.size(), page * PAGE_SIZE)));
        return data;
    }

    static JSONObject module(int type, Object data) {
        JSONObject m = new JSONObject();
        m.put("type", type);
        m.put("data", data);
        return m;
    }

    static JSONObject threadModule(State state, JSONObject t) {
        JSONObject user = state.find("users", "uid", t.getIntValue("uid"));
        JSONObject d = new JSONObject();
        d.put("tid", t.getIntValue("tid"));
        d.put("title", t.getString("title"));
        d.put("author", user == null ? "" : user.getString("username"));
        d.put("replies", t.getIntValue("replies"));
        d.put("views", t.getIntValue("views"));
        d.put("direct", LINK + "thread?tid=" + t.getIntValue("tid"));
        return module(MODULE_THREAD, d);
    }

    static JSONObject boardExt(State state, JSONObject board, int tabId, JSONObject me) {
        int fid = board.getIntValue("fid");
        JSONObject forum = new JSONObject();
        forum.put("fid", fid);
        forum.put("name", board.getString("name"));
        forum.put("logo", board.getString("logo"));
        forum.put("favors", board.getIntValue("favors"));
        boolean favored = false;
        if (me != null) {
            for (JSONObject f : state.where("board_favors", "fid", fid)) {
                favored |= f.getIntValue("uid") == me.getIntValue("uid");
            }
        }
        forum.put("isfavor", favored ? 1 : 0);
        forum.put("is_sort", board.getIntValue("is_sort"));
        JSONArray sorts = new JSONArray();
        String[] names = {"最新回复", "最新发布", "回复最多"};
        for (int i = 0; i < names.length; i++) {
            JSONObject s = new JSONObject();
            s.put("sort_id", i);
            s.put("name", names[i]);
            sorts.add(s);
        }
        forum.put("sort", sorts);
        JSONObject type = new JSONObject();
        type.put("types", board.getJSONArray("types") == null ? new JSONArray() : board.getJSONArray("types"));
        forum.put("type", type);
        JSONArray tabs = new JSONArray();
        String[] tabNames = {"全部", "精华", "最新"};
        for (int i = 0; i < tabNames.length; i++) {
            JSONObject tab = new JSONObject();
            tab.put("tab_id", i + 1);
            tab.put("tab_name", tabNames[i]);
            tabs.add(tab);
        }
        JSONObject share = new JSONObject();
        share.put("title", board.getString("name"));
        share.put("desc", board.getString("desc"));
        share.put("url", LINK + "forumdisplay?fid=" + fid);   // the board, opened in the app
        share.put("image", board.getString("logo"));
        share.put("direct", LINK + "forumdisplay?fid=" + fid);
        JSONObject ext = new JSONObject();
        ext.put("tab_id", tabId);
        ext.put("tabid", TAB_ALL);
        ext.put("tabs", tabs);
        ext.put("forum", forum);
        ext.put("share", share);
        return ext;
    }

    /** Users whom the user does not follow yet (all users but oneself when signed out: none). */
    static JSONObject followModule(State state, JSONObject me) {
        if (me == null) {
            return null;
        }
        JSONArray users = new JSONArray();
        for (JSONObject u : state.table("users")) {
            boolean followed = false;
            for (JSONObject f : state.where("follows", "uid", me.getIntValue("uid"))) {
                followed |= f.getIntValue("follow_uid") == u.getIntValue("uid");
            }
            if (!followed && u.getIntValue("uid") != me.getIntValue("uid")) {
                JSONObject user = new JSONObject();
                user.put("uid", u.getIntValue("uid"));
                user.put("username", u.getString("username"));
                users.add(user);
            }
        }
        if (users.isEmpty()) {
            return null;
        }
        JSONObject follow = new JSONObject();
        follow.put("title", "推荐关注");
        follow.put("users", users);
        follow.put("like_num", "0");
        return follow;
    }
}
