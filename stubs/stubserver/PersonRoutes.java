package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * Profiles and dating ("meet"): a user's home page (user/home) with the viewer's relation to the user
 * (follows, fans, blacklist), removing a fan, the blacklist, greetings (say-hi, stored as a chat
 * message), and the dating profile as the viewer may see it (meet/user-info: photos past the first
 * only for the owner, or, where the site asks VIP for it, for a meet VIP; else by the owner's privacy).
 * Tables: users, follows (seed.json), meet_settings, meet_vips, blacklists, greetings, chat_messages,
 * dating_profiles (person.json).
 */
public final class PersonRoutes implements Routes.Area {
    /** ret of the home page of a user who keeps it private (basic fields only). */
    static final int RET_PRIVATE_HOME = 10006;
    static final int TAB_POSTS = 1;
    static final int TAB_ALBUM = 2;
    static final int TAB_DATA = 3;
    static final int MODULE_PERSON_HEAD = 1201;
    static final int MODULE_NO_DATA = 140;

    @Override
    public void register(Routes routes, State state) {
        state.seed("person.json");

        routes.get("user/home", req -> {
            JSONObject user = state.find("users", "uid", req.param("uid", ""));
            if (user == null) {
                return Reply.fail(1, "用户不存在");
            }
            int uid = user.getIntValue("uid");
            JSONObject me = req.user();
            int myUid = me == null ? 0 : me.getIntValue("uid");
            int isFollow = follows(state, myUid, uid) ? 1 : 0;
            int isBeFollowed = follows(state, uid, myUid) ? 1 : 0;
            int inBlacklist = blacklisted(state, myUid, uid) ? 1 : 0;
            int inHerBlacklist = blacklisted(state, uid, myUid) ? 1 : 0;
            if (user.getIntValue("home_private") == 1 && myUid != uid) {
                JSONObject basic = new JSONObject();
                basic.put("user_id", uid);
                basic.put("username", user.getString("username"));
                basic.put("is_follow", isFollow);
                basic.put("is_be_followed", isBeFollowed);
                basic.put("in_blacklist", inBlacklist);
                return Reply.fail(RET_PRIVATE_HOME, "该用户设置了主页隐私").data(basic);
            }
            JSONObject head = new JSONObject();
            JSONObject headUser = new JSONObject();
            headUser.put("uid", uid);
            headUser.put("username", user.getString("username"));
            headUser.put("avatar", user.getString("avatar"));
            headUser.put("signature", user.getString("signature"));
            headUser.put("gender", user.getIntValue("gender"));
            headUser.put("is_vip", isMeetVip(state, uid) ? 1 : 0);
            headUser.put("is_followed", isFollow);
            head.put("user", headUser);
            head.put("fans", String.valueOf(state.where("follows", "follow_uid", uid).size()));
            head.put("follows", String.valueOf(state.where("follows", "uid", uid).size()));

            JSONObject ext = new JSONObject();
            JSONObject extUser = new JSONObject();
            extUser.put("user_id", uid);
            extUser.put("username", user.getString("username"));
            extUser.put("avatar", user.getString("avatar"));
            extUser.put("hx_id", String.valueOf(uid));
            ext.put("user", extUser);
            ext.put("is_user", 1);
            ext.put("is_logoff", user.getIntValue("is_logoff"));
            ext.put("is_follow", isFollow);
            ext.put("is_be_followed", isBeFollowed);
            ext.put("in_blacklist", inBlacklist);
            ext.put("in_her_blacklist", inHerBlacklist);
            ext.put("is_service_account", 0);
            boolean joined = state.find("dating_profiles", "uid", uid) != null;
            ext.put("is_join_meet", joined ? 1 : 0);
            ext.put("remark_name", "");
            String url = host(req) + "wap-view/homepage/profile/" + uid;
            JSONObject share = new JSONObject();
            share.put("title", "");
            share.put("content", "");
            share.put("url", url);
            share.put("direct", url);
            share.put("pic", user.getString("avatar"));
            ext.put("share", share);
            JSONObject privacy = new JSONObject();
            privacy.put("user_list_who", 0);
            privacy.put("user_list_how_long", 0);
            ext.put("home_page_privacy", privacy);

            JSONArray tabs = new JSONArray();
            JSONArray headModules = new JSONArray();
            if (inBlacklist == 1 || inHerBlacklist == 1) {
                JSONObject noData = new JSONObject();
                noData.put("type", 1);
                noData.put("text", inBlacklist == 1 ? "你已将TA拉黑" : "对方已将你拉黑");
                headModules.add(module(MODULE_NO_DATA, noData));
            } else {
                tabs.add(tab(TAB_POSTS, "动态"));
                tabs.add(tab(TAB_ALBUM, "相册"));
                if (joined) {
                    tabs.add(tab(TAB_DATA, "资料"));
                }
            }
            ext.put("tabs", tabs);
            JSONObject data = new JSONObject();
            JSONArray top = new JSONArray();
            top.add(module(MODULE_PERSON_HEAD, head));
            data.put("top", top);
            data.put("head", headModules);
            data.put("ext", ext);
            return data;
        });

        routes.post("user/remove-fans", req -> {
            JSONObject me = req.user();
            if (me == null) {
                return Reply.needLogin();
            }
            int fan = req.intParam("fan_uid", 0);
            int myUid = me.getIntValue("uid");
            if (!follows(state, fan, myUid)) {
                return Reply.fail(1, "对方不是你的粉丝");
            }
            state.table("follows").removeIf(f -> f.getIntValue("uid") == fan && f.getIntValue("follow_uid") == myUid);
            return "";
        });

        routes.post("user/blacklist", req -> {
            JSONObject me = req.user();
            if (me == null) {
                return Reply.needLogin();
            }
            int myUid = me.getIntValue("uid");
            int uid = req.intParam("uid", 0);
            if (state.find("users", "uid", uid) == null || uid == myUid) {
                return Reply.fail(1, "用户不存在");
            }
            List<JSONObject> blacklists = state.table("blacklists");
            blacklists.removeIf(b -> b.getIntValue("uid") == myUid && b.getIntValue("black_uid") == uid);
            if ("0".equals(req.param("type"))) {
                JSONObject row = new JSONObject();
                row.put("uid", myUid);
                row.put("black_uid", uid);
                blacklists.add(row);
                state.table("follows").removeIf(f -> f.getIntValue("uid") == myUid && f.getIntValue("follow_uid") == uid);
            }
            return null;
        });

        routes.get("meet/hi-list", req -> {
            if (req.user() == null) {
                return Reply.needLogin();
            }
            return state.table("greetings");
        });

        routes.post("meet/say-hi", req -> {
            JSONObject me = req.user();
            if (me == null) {
                return Reply.needLogin();
            }
            int myUid = me.getIntValue("uid");
            int uid = req.intParam("uid", 0);
            JSONObject greeting = state.find("greetings", "id", req.intParam("notifytext_id", 0));
            if (state.find("users", "uid", uid) == null || uid == myUid || greeting == null) {
                return Reply.fail(1, "无法打招呼");
            }
            if (blacklisted(state, uid, myUid)) {
                return Reply.fail(1, "对方拒绝了你的招呼");
            }
            JSONObject message = new JSONObject();
            message.put("from_uid", myUid);
            message.put("to_uid", uid);
            message.put("text", greeting.getString("text"));
            message.put("time", System.currentTimeMillis() / 1000);
            state.table("chat_messages").add(message);
            JSONObject data = new JSONObject();
            data.put("uid", uid);
            data.put("message", greeting.getString("text"));
            return data;
        });

        routes.get("meet/user-info", req -> {
            int uid = req.intParam("uid", 0);
            JSONObject profile = state.find("dating_profiles", "uid", uid);
            JSONObject me = req.user();
            int myUid = me == null ? 0 : me.getIntValue("uid");
            JSONObject mine = state.find("dating_profiles", "uid", myUid);
            boolean friends = follows(state, myUid, uid) && follows(state, uid, myUid);
            boolean needVip = state.table("meet_settings").get(0).getIntValue("admin_need_vip") == 1;
            boolean vip = isMeetVip(state, myUid);
            JSONObject data = new JSONObject();
            data.put("join_status", profile == null ? 0 : 1);
            data.put("join_status_me", mine == null ? 0 : 1);
            data.put("is_friend", blacklisted(state, uid, myUid) ? 2 : friends ? 1 : 0);
            data.put("privacy_status", profile == null ? 0 : profile.getIntValue("privacy_status"));
            data.put("review_status_me", mine == null ? -1 : mine.getIntValue("review_status"));
            data.put("admin_need_vip", needVip ? 1 : 0);
            data.put("is_meet_vip", vip ? 1 : 0);
            if (profile == null) {
                return data;
            }
            int privacy = profile.getIntValue("privacy_status");
            boolean full = myUid == uid || (mine != null && (needVip ? vip : privacy == 0 || (privacy == 1 && friends)));
            JSONArray photos = profile.getJSONArray("photos");
            JSONArray shown = new JSONArray();
            for (int i = 0; i < photos.size() && (full || i < 1); i++) {
                JSONObject photo = photos.getJSONObject(i);
                JSONObject p = new JSONObject(photo);
                p.put("url", host(req) + photo.getString("path"));
                p.put("big_url", p.getString("url"));
                shown.add(p);
            }
            data.put("photos", shown);
            data.put("photos_num", photos.size());
            data.put("declaration", profile.getString("declaration"));
            JSONObject audio = new JSONObject();
            audio.put("url", full ? profile.getString("audio_url") : "");
            audio.put("attach_time", profile.getIntValue("audio_time"));
            data.put("audio", audio);
            JSONArray tags = new JSONArray();
            JSONArray names = profile.getJSONArray("tags");
            for (int i = 0; i < names.size(); i++) {
                JSONObject tag = new JSONObject();
                tag.put("id", i + 1);
                tag.put("name", names.getString(i));
                tags.add(tag);
            }
            data.put("tags", tags);
            JSONObject list = new JSONObject();
            for (String key : new String[]{"gender", "age", "constellation", "height"}) {
                list.put(key, profile.getString(key));
            }
            if (full) {
                for (String key : new String[]{"weight", "education", "job", "income", "house", "car", "marital_status"}) {
                    list.put(key, profile.getString(key));
                }
            }
            data.put("list", list);
            data.put("distance", "");
            return data;
        });

        routes.get("meet/friend-choose", req -> {
            int uid = req.intParam("uid", 0);
            JSONArray uids = new JSONArray();
            for (JSONObject f : state.where("follows", "uid", uid)) {
                if (follows(state, f.getIntValue("follow_uid"), uid)) {
                    uids.add(f.getIntValue("follow_uid"));
                }
            }
            JSONObject data = new JSONObject();
            data.put("uids", State.page(uids, req.intParam("page", 1), Math.max(1, req.intParam("count", 20))));
            return data;
        });
    }

    /** This server's address as the app reached it. */
    private static String host(Request req) {
        return "http://" + req.header("host") + "/";
    }

    static boolean follows(State state, int uid, int followUid) {
        for (JSONObject f : state.where("follows", "uid", uid)) {
            if (f.getIntValue("follow_uid") == followUid) {
                return true;
            }
        }
        return false;
    }

    /** Whether uid has put blackUid on their blacklist. */
    static boolean blacklisted(State state, int uid, int blackUid) {
        for (JSONObject b : state.where("blacklists", "uid", uid)) {
            if (b.getIntValue("black_uid") == blackUid) {
                return true;
            }
        }
        return false;
    }

    static boolean isMeetVip(State state, int uid) {
        return state.find("meet_vips", "uid", uid) != null;
    }

    private static JSONObject module(int type, Object data) {
        JSONObject module = new JSONObject();
        module.put("type", type);
        module.put("data", data);
        return module;
    }

    private static JSONObject tab(int type, String text) {
        JSONObject tab = new JSONObject();
        tab.put("type", type);
        tab.put("text", text);
        return tab;
    }
}
