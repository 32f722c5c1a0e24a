package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Profiles and dating ("meet"): a user's home page (user/home) with the viewer's relation to the user
 * (follows, fans, blacklist), removing a fan, the blacklist, greetings (say-hi, stored as a chat
 * message), and the dating profile as the viewer may see it (meet/user-info: photos past the first
 * only for the owner, or, where the site asks VIP for it, for a meet VIP; else by the owner's privacy).
 * It also takes uploads (kept as records), the avatar, the account's details, the dating nickname and the edited dating profile
 * (photos past 12 only for a meet VIP).
 * Tables: users, follows (seed.json), gift_logs (wallet.json), meet_site (joins base_setting), meet_likes (the meet records), meet_settings, meet_options, meet_vips, blacklists, greetings,
 * chat_messages, dating_profiles, uploads, remarks, meet_visits, meet_vip_cards, private_homes (person.json), pay_orders (wallet.json).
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
        // The site's dating settings (greeting and chat modes, the matchmaker's account) join its configuration.
        state.table("base_setting").get(0).putAll(state.table("meet_site").get(0));
        // The users who keep their home page private (person.json's private_homes).
        for (JSONObject row : state.table("private_homes")) {
            state.find("users", "uid", row.getIntValue("uid")).put("home_private", 1);
        }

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
            JSONObject remark = state.table("remarks").stream()
                    .filter(r -> r.getIntValue("uid") == myUid && r.getIntValue("remark_uid") == uid).findFirst().orElse(null);
            ext.put("remark_name", remark == null ? "" : remark.getString("remark"));
            String url = req.url("wap-view/homepage/profile/" + uid);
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

        // The signed-in user's remark name for another user (empty: none).
        routes.post("user/remark", req -> {
            JSONObject me = req.user();
            if (me == null) {
                return Reply.needLogin();
            }
            int myUid = me.getIntValue("uid");
            int uid = req.intParam("uid", 0);
            String remark = req.param("remark", "").trim();
            if (state.find("users", "uid", uid) == null || uid == myUid) {
                return Reply.fail(1, "用户不存在");
            }
            if (remark.length() > 12) {
                return Reply.fail(1, "备注名最多12个字");
            }
            state.table("remarks").removeIf(r -> r.getIntValue("uid") == myUid && r.getIntValue("remark_uid") == uid);
            if (!remark.isEmpty()) {
                JSONObject row = new JSONObject();
                row.put("uid", myUid);
                row.put("remark_uid", uid);
                row.put("remark", remark);
                state.table("remarks").add(row);
            }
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

        routes.get("meet/blacklist", req -> {
            JSONObject me = req.user();
            if (me == null) {
                return Reply.needLogin();
            }
            JSONArray list = new JSONArray();
            for (JSONObject b : state.where("blacklists", "uid", me.getIntValue("uid"))) {
                JSONObject user = state.find("users", "uid", b.getIntValue("black_uid"));
                if (user != null) {
                    JSONObject row = new JSONObject();
                    row.put("user_id", user.getIntValue("uid"));
                    row.put("username", user.getString("username"));
                    row.put("avatar", user.getString("avatar"));
                    list.add(row);
                }
            }
            JSONObject data = new JSONObject();
            data.put("list", State.page(list, req.intParam("page", 1), 10));
            return data;
        });

        // The meet lists: each like (uid likes like_uid; special: a special like) is a record of both users.
        long now = System.currentTimeMillis() / 1000;
        for (JSONObject like : state.table("meet_likes")) {
            if (!like.containsKey("time")) {
                like.put("time", now - like.getLongValue("days_ago") * 86400);
            }
        }
        // The dating footprints: who visited the user's dating home (type 2: whom the user visited), latest first.
        for (JSONObject visit : state.table("meet_visits")) {
            if (!visit.containsKey("time")) {
                visit.put("time", now - visit.getLongValue("days_ago") * 86400);
            }
        }
        routes.get("meet/visitors", req -> {
            JSONObject me = req.user();
            if (me == null) {
                return Reply.needLogin();
            }
            boolean mine = req.intParam("type", 1) == 2;
            List<JSONObject> visits = new ArrayList<>(state.where("meet_visits", mine ? "uid" : "visit_uid", me.getIntValue("uid")));
            visits.sort((a, b) -> Long.compare(b.getLongValue("time"), a.getLongValue("time")));
            JSONArray list = new JSONArray();
            long nowSec = System.currentTimeMillis() / 1000;
            for (JSONObject visit : visits) {
                JSONObject other = state.find("users", "uid", visit.getIntValue(mine ? "visit_uid" : "uid"));
                if (other != null) {
                    JSONObject user = new JSONObject();
                    user.put("data", meetUser(state, other));
                    JSONObject row = new JSONObject();
                    row.put("user", user);
                    row.put("times_desc", (mine ? "看过TA" : "来访") + visit.getIntValue("times") + "次");
                    long days = (nowSec - visit.getLongValue("time")) / 86400;
                    row.put("last_access_desc", days == 0 ? "今天" : days + "天前");
                    list.add(row);
                }
            }
            return State.page(list, req.intParam("page", 1), 10);
        });

        routes.get("meet/records", req -> {
            JSONObject me = req.user();
            if (me == null) {
                return Reply.needLogin();
            }
            int myUid = me.getIntValue("uid");
            int type = req.intParam("type", 2);
            int status = req.intParam("status", 0);
            long since = status == 1 ? System.currentTimeMillis() / 1000 - 7 * 86400
                    : status == 2 ? System.currentTimeMillis() / 1000 - 30 * 86400 : 0;
            JSONArray list = new JSONArray();
            for (JSONObject like : state.table("meet_likes")) {
                int uid = like.getIntValue("uid");
                int likeUid = like.getIntValue("like_uid");
                boolean mine = type == 2 ? uid == myUid && likes(state, likeUid, myUid)
                        : type == 1 ? uid == myUid
                        : type == 3 ? likeUid == myUid && like.getIntValue("special") == 1
                        : likeUid == myUid;
                JSONObject other = state.find("users", "uid", uid == myUid ? likeUid : uid);
                if (mine && other != null && like.getLongValue("time") >= since) {
                    JSONObject record = new JSONObject();
                    record.put("id", like.getIntValue("id"));
                    record.put("data", meetUser(state, other));
                    list.add(record);
                }
            }
            JSONObject data = new JSONObject();
            // Mode 1 (chatting with a record) for a meet VIP, or where the site makes dating chats free.
            boolean free = state.table("base_setting").get(0).getIntValue("meet_mode") == 1;
            data.put("mode", free || isMeetVip(state, myUid) ? 1 : 0);
            data.put("list", State.page(list, req.intParam("page", 1), 10));
            return data;
        });

        routes.post("meet/remove-record", req -> {
            JSONObject me = req.user();
            if (me == null) {
                return Reply.needLogin();
            }
            int myUid = me.getIntValue("uid");
            int id = req.intParam("id", 0);
            boolean removed = state.table("meet_likes").removeIf(l -> l.getIntValue("id") == id
                    && (l.getIntValue("uid") == myUid || l.getIntValue("like_uid") == myUid));
            return removed ? null : Reply.fail(1, "记录不存在");
        });

        routes.get("meet/name-info", req -> {
            JSONObject me = req.user();
            if (me == null) {
                return Reply.needLogin();
            }
            JSONObject profile = state.find("dating_profiles", "uid", me.getIntValue("uid"));
            String username = me.getString("username");
            String nickname = profile == null || profile.getString("nickname") == null ? username : profile.getString("nickname");
            JSONObject data = new JSONObject();
            // A dating nickname that is still the forum name should be changed: some made of it are offered.
            data.put("need_change", nickname.equals(username) ? 1 : 0);
            data.put("nickname", nickname);
            JSONArray list = new JSONArray();
            list.add("小" + username);
            list.add(username + "同学");
            list.add(username + me.getIntValue("uid"));
            data.put("list", list);
            return data;
        });

        // A dating user's gift popularity: the givers by the gold of their gifts (gift_logs), this week
        // (type 0, the last 7 days) or all time (type 1), and the viewer's own place ("0": not ranked).
        routes.get("meet/gift-popularity", req -> {
            int uid = req.intParam("uid", 0);
            boolean week = req.intParam("type", 0) == 0;
            long since = System.currentTimeMillis() / 1000 - 7 * 86400;
            java.util.Map<Integer, Integer> gold = new java.util.HashMap<>();
            for (JSONObject log : state.where("gift_logs", "to_uid", uid)) {
                if (!week || log.getLongValue("time") >= since) {
                    gold.merge(log.getIntValue("from_uid"), log.getIntValue("gold"), Integer::sum);
                }
            }
            List<Integer> givers = new java.util.ArrayList<>(gold.keySet());
            givers.sort((a, b) -> gold.get(b) - gold.get(a));
            JSONArray list = new JSONArray();
            JSONObject me = req.user();
            JSONObject mine = null;
            if (me != null) {
                mine = giver(me, "0", 0);
            }
            for (int i = 0; i < givers.size(); i++) {
                JSONObject user = state.find("users", "uid", givers.get(i));
                if (user != null) {
                    JSONObject row = giver(user, String.valueOf(i + 1), gold.get(givers.get(i)));
                    list.add(row);
                    if (me != null && user.getIntValue("uid") == me.getIntValue("uid")) {
                        mine = row;
                    }
                }
            }
            JSONObject data = new JSONObject();
            data.put("list", list);
            data.put("mine", mine);
            return data;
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
            // Without a chosen greeting (greeting a matched user) the site's first one is sent.
            int greetingId = req.intParam("notifytext_id", state.table("greetings").get(0).getIntValue("id"));
            JSONObject greeting = state.find("greetings", "id", greetingId);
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
            data.put("open_meet_app", state.table("meet_settings").get(0).getIntValue("open_meet_app"));
            data.put("list_options", state.table("meet_options"));
            data.put("declaration_status", 1);   // approved: nothing is reviewed here
            if (myUid == uid && me != null) {
                data.put("nickname", profile == null ? me.getString("username") : profile.getString("nickname"));
                JSONArray names = new JSONArray();
                for (String suffix : new String[]{"", "_meet", "_heart"}) {
                    names.add(me.getString("username") + suffix);
                }
                data.put("nickname_recommend", names);
                data.put("profile_percent", percent(profile));
            }
            if (profile == null) {
                // No dating profile yet: its fields are empty but the gender, the account's (保密 when unset).
                JSONObject list = new JSONObject();
                JSONObject user = state.find("users", "uid", uid);
                String gender = "保密";
                for (Object o : state.find("meet_options", "name", "gender").getJSONArray("options")) {
                    if (user != null && ((JSONObject) o).getIntValue("val") == user.getIntValue("gender")) {
                        gender = ((JSONObject) o).getString("name");
                    }
                }
                list.put("gender", gender);
                data.put("list", list);
                data.put("audio", new JSONObject(java.util.Map.of("url", "", "status", 1)));   // no voice introduction
                return data;
            }
            data.put("meet_avatar", profile.getString("meet_avatar"));
            data.put("sync_avatar", profile.getIntValue("sync_avatar"));
            int privacy = profile.getIntValue("privacy_status");
            boolean full = myUid == uid || (mine != null && (needVip ? vip : privacy == 0 || (privacy == 1 && friends)));
            JSONArray photos = profile.getJSONArray("photos");
            JSONArray shown = new JSONArray();
            for (int i = 0; i < photos.size() && (full || i < 1); i++) {
                JSONObject photo = photos.getJSONObject(i);
                JSONObject p = new JSONObject(photo);
                p.put("url", photo.containsKey("path") ? req.url(photo.getString("path")) : photo.getString("url"));
                p.put("big_url", p.getString("url"));
                // the review state (0 under review, 1 approved, 2 refused); a seeded photo is approved
                p.put("status", photo.containsKey("status") ? photo.getIntValue("status") : 1);
                shown.add(p);
            }
            data.put("photos", shown);
            data.put("photos_num", photos.size());
            data.put("declaration", profile.getString("declaration"));
            JSONObject audio = new JSONObject();
            audio.put("url", full && profile.getString("audio_url") != null ? profile.getString("audio_url") : "");
            audio.put("attach_time", profile.getIntValue("audio_time"));
            audio.put("status", 1);   // approved: nothing is reviewed here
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
            for (String key : new String[]{"gender", "age", "constellation", "height", "habitation"}) {
                list.put(key, profile.getString(key));
            }
            if (full) {
                for (String key : new String[]{"birthday", "weight", "education", "job", "income", "house", "car", "marital_status"}) {
                    list.put(key, profile.getString(key));
                }
            }
            data.put("list", list);
            data.put("distance", "");
            return data;
        });

        // The meet VIP offer: the user and the cards (prices in yuan); an order of a card waits unpaid in
        // pay_orders until the payment service's notice (pay/notify).
        routes.get("meet/vip-info", req -> {
            JSONObject me = req.user();
            if (me == null) {
                return Reply.needLogin();
            }
            JSONObject data = new JSONObject();
            data.put("username", me.getString("username"));
            data.put("avatar", me.getString("avatar"));
            data.put("is_meet_vip", isMeetVip(state, me.getIntValue("uid")) ? 1 : 0);
            JSONArray cards = new JSONArray();
            for (JSONObject card : state.table("meet_vip_cards")) {
                JSONObject shown = (JSONObject) card.clone();
                shown.put("price", String.format("%d.%02d元", card.getIntValue("price") / 100, card.getIntValue("price") % 100));
                cards.add(shown);
            }
            data.put("cards", cards);
            return data;
        });

        routes.post("meet/vip-order", req -> {
            JSONObject me = req.user();
            if (me == null) {
                return Reply.needLogin();
            }
            JSONObject card = state.find("meet_vip_cards", "id", req.intParam("card_id", 0));
            if (card == null) {
                return Reply.fail(1, "请选择会员卡");
            }
            JSONObject order = new JSONObject(true);
            order.put("order_id", state.nextId("pay_orders", "order_id"));
            order.put("uid", me.getIntValue("uid"));
            order.put("kind", "meet_vip");
            order.put("card_id", card.getIntValue("id"));
            order.put("amount", card.getIntValue("price"));
            order.put("paid", 0);
            state.table("pay_orders").add(order);
            JSONObject data = new JSONObject();
            data.put("order_id", order.getIntValue("order_id"));
            return data;
        });

        routes.post("upload/file", req -> {
            if (req.user() == null) {
                return Reply.needLogin();
            }
            String data = req.param("data", "");
            if (data.isEmpty()) {
                return Reply.fail(1, "文件为空");
            }
            JSONObject upload = new JSONObject();
            upload.put("key", "upload_" + state.nextId("uploads", "id"));
            upload.put("id", state.nextId("uploads", "id"));
            upload.put("name", req.param("name", ""));
            upload.put("size", java.util.Base64.getDecoder().decode(data).length);
            upload.put("data", data);
            upload.put("url", req.url("upload/" + upload.getString("key") + "/" + req.param("name", "")));
            state.table("uploads").add(upload);
            JSONObject answer = new JSONObject();
            answer.put("key", upload.getString("key"));
            answer.put("url", upload.getString("url"));
            return answer;
        });
        // an uploaded file, by its key (the publish config's qiniu_prefix + key) or its url
        Routes.Handler uploaded = req -> {
            JSONObject upload = state.find("uploads", "key", req.pathParam("key"));
            return upload == null ? Reply.fail(404, "no such file") : Reply.file(java.util.Base64.getDecoder().decode(upload.getString("data")),
                    String.valueOf(java.net.URLConnection.guessContentTypeFromName(upload.getString("name"))));
        };
        routes.get("upload/{key}", uploaded);
        routes.get("upload/{key}/{name}", uploaded);

        routes.post("user/upload-avatar", req -> {
            JSONObject me = req.user();
            if (me == null) {
                return Reply.needLogin();
            }
            JSONObject upload = state.find("uploads", "key", req.param("key", ""));
            if (upload == null) {
                return Reply.fail(1, "文件不存在");
            }
            me.put("avatar", upload.getString("url"));
            JSONObject data = new JSONObject();
            data.put("avatar", upload.getString("url"));
            data.put("is_avatar_verify", 0);
            return data;
        });

        // The signed-in user's account details (PersonDetailActivity): name, gender (1 男, 2 女, 0 保密), birthday yyyy/MM/dd.
        routes.post("user/edit-info", req -> {
            JSONObject me = req.user();
            if (me == null) {
                return Reply.needLogin();
            }
            String username = req.param("username", "").trim();
            if (username.isEmpty()) {
                return Reply.fail(1, "用户名不能为空");
            }
            JSONObject named = state.find("users", "username", username);
            if (named != null && named != me) {
                return Reply.fail(1, "用户名已存在");
            }
            String birthday = req.param("birthday", "").trim();
            if (!birthday.isEmpty()) {
                java.time.LocalDate day;
                try {
                    day = java.time.LocalDate.parse(birthday, java.time.format.DateTimeFormatter.ofPattern("yyyy/MM/dd"));
                } catch (java.time.format.DateTimeParseException e) {
                    return Reply.fail(1, "生日格式应为yyyy/MM/dd");
                }
                if (day.plusYears(18).isAfter(java.time.LocalDate.now())) {
                    return Reply.fail(1, "年龄需满18岁");
                }
            }
            me.put("username", username);
            me.put("gender", req.intParam("gender", 0));
            me.put("birthday", birthday);
            return "";
        });

        routes.post("meet/nickname", req -> {
            JSONObject me = req.user();
            if (me == null) {
                return Reply.needLogin();
            }
            String nickname = req.param("nickname", "").trim();
            if (nickname.length() < 2 || nickname.length() > 12) {
                return Reply.fail(1, "昵称长度为2-12个字");
            }
            profileOf(state, me).put("nickname", nickname);
            return null;
        });

        routes.post("meet/edit-info", req -> {
            JSONObject me = req.user();
            if (me == null) {
                return Reply.needLogin();
            }
            JSONObject info = com.alibaba.fastjson.JSON.parseObject(req.param("info", "{}"));
            JSONObject profile = profileOf(state, me);
            boolean vip = isMeetVip(state, me.getIntValue("uid"));
            JSONArray photos = info.getJSONArray("photos");
            if (photos != null) {
                if (photos.size() > (vip ? 24 : 12)) {
                    return Reply.fail(1, vip ? "最多上传24张照片" : "最多上传12张照片，开通特权会员可上传24张");
                }
                JSONArray kept = new JSONArray();
                for (int i = 0; i < photos.size(); i++) {
                    JSONObject photo = photos.getJSONObject(i);
                    JSONObject row = new JSONObject();
                    row.put("id", photo.getIntValue("id") > 0 ? photo.getIntValue("id") : i + 1000 * me.getIntValue("uid"));
                    row.put("key", photo.getString("key"));
                    row.put("url", photo.getString("url"));
                    row.put("big_url", photo.getString("url"));
                    row.put("video_url", photo.getString("video_url"));
                    row.put("width", photo.getIntValue("width"));
                    row.put("height", photo.getIntValue("height"));
                    // a photo kept from before keeps its review state; a new one waits for review (0)
                    JSONObject before = profile.getJSONArray("photos").stream().map(o -> (JSONObject) o)
                            .filter(o -> o.getIntValue("id") == row.getIntValue("id")).findFirst().orElse(null);
                    row.put("status", before == null ? 0 : before.containsKey("status") ? before.getIntValue("status") : 1);
                    kept.add(row);
                }
                profile.put("photos", kept);
            }
            for (String key : new String[]{"declaration", "habitation", "remark", "meet_avatar"}) {
                if (info.containsKey(key)) {
                    profile.put(key, info.getString(key));
                }
            }
            profile.put("sync_avatar", info.getIntValue("sync_avatar"));
            profile.put("privacy_status", info.getIntValue("privacy_status"));
            JSONObject audio = info.getJSONObject("audio");
            if (audio != null) {
                profile.put("audio_url", audio.getString("url"));
                profile.put("audio_time", audio.getIntValue("attach_time"));
            }
            JSONArray tags = info.getJSONArray("tags");
            if (tags != null) {
                JSONArray names = new JSONArray();
                for (int i = 0; i < tags.size(); i++) {
                    names.add(tags.getJSONObject(i).getString("name"));
                }
                profile.put("tags", names);
            }
            for (JSONObject field : state.table("meet_options")) {
                String name = field.getString("name");
                if (info.getIntValue(name) > 0 && !name.startsWith("want_")) {
                    for (Object o : field.getJSONArray("options")) {
                        JSONObject option = (JSONObject) o;
                        if (option.getIntValue("val") == info.getIntValue(name)) {
                            profile.put(name, option.getString("name"));
                        }
                    }
                }
            }
            if (info.getLongValue("birthday") > 0) {   // the editor's birthday, in seconds
                profile.put("birthday", new java.text.SimpleDateFormat("yyyy/MM/dd").format(new java.util.Date(info.getLongValue("birthday") * 1000)));
            }
            if (info.getIntValue("height") > 0) {
                profile.put("height", info.getIntValue("height") + "CM");
            }
            if (info.getIntValue("weight") > 0) {
                profile.put("weight", info.getIntValue("weight") + "KG");
            }
            JSONObject data = new JSONObject();
            data.put("all_photos", profile.getJSONArray("photos"));
            data.put("share_txt", "");
            return data;
        });

        routes.get("user/articles", req -> {
            JSONObject user = state.find("users", "uid", req.param("uid", ""));
            if (user == null) {
                return Reply.fail(1, "用户不存在");
            }
            List<JSONObject> threads = state.where("threads", "uid", user.getIntValue("uid"));
            threads.sort((a, b) -> b.getIntValue("tid") - a.getIntValue("tid"));
            int page = req.intParam("page", 1);
            JSONArray feed = new JSONArray();
            for (JSONObject thread : State.page(threads, page, 10)) {
                JSONObject work = new JSONObject();
                work.put("title", thread.getString("title"));
                work.put("desc", thread.getIntValue("replies") + "回复");
                work.put("time_text", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(thread.getLongValue("dateline") * 1000)));
                work.put("direct", "pelmevex://thread?tid=" + thread.getIntValue("tid"));
                feed.add(module(1, work));
            }
            JSONObject ext = new JSONObject();
            ext.put("icon", user.getString("avatar"));
            ext.put("username", user.getString("username"));
            JSONObject data = new JSONObject();
            data.put("feed", feed);
            data.put("ext", ext);
            data.put("cursor", page);
            return data;
        });

        // A user's dating home: the header module (154) from the dating profile, and the viewer's relation to the user.
        routes.get("meet/home", req -> {
            JSONObject user = state.find("users", "uid", req.param("uid", ""));
            JSONObject profile = user == null ? null : state.find("dating_profiles", "uid", user.getIntValue("uid"));
            if (profile == null) {
                return Reply.fail(1, "该用户未开通交友");
            }
            int uid = user.getIntValue("uid");
            JSONObject me = req.user();
            int myUid = me == null ? 0 : me.getIntValue("uid");
            JSONObject header = new JSONObject();
            header.put("user_id", String.valueOf(uid));
            header.put("username", user.getString("username"));
            header.put("avatar", user.getString("avatar"));
            header.put("age", profile.getString("age"));
            header.put("height", profile.getString("height"));
            header.put("job", profile.getString("job"));
            header.put("education", profile.getString("education"));
            header.put("is_vip", isMeetVip(state, uid) ? 1 : 0);
            JSONObject extUser = new JSONObject();
            extUser.put("user_id", uid);
            extUser.put("username", user.getString("username"));
            extUser.put("avatar", user.getString("avatar"));
            JSONObject ext = new JSONObject();
            ext.put("user", extUser);
            ext.put("is_follow", follows(state, myUid, uid) ? 1 : 0);
            ext.put("is_be_followed", follows(state, uid, myUid) ? 1 : 0);
            ext.put("in_blacklist", blacklisted(state, myUid, uid) ? 1 : 0);
            ext.put("in_her_blacklist", blacklisted(state, uid, myUid) ? 1 : 0);
            if (me != null && myUid != uid) {
                visit(state, myUid, uid);
            }
            JSONArray top = new JSONArray();
            top.add(module(154, header));
            JSONObject data = new JSONObject();
            data.put("top", top);
            data.put("ext", ext);
            return data;
        });

        // A user's dynamics, newest first, twenty a page: their threads (source 0) and feed items (source 1), each
        // source going on below its last tid; the first of each day carries the day and month.
        routes.get("user/dynamic", req -> {
            int uid = req.intParam("uid", 0);
            long zeroTid = Long.parseLong(req.param("source_zero_tid", "0"));
            long oneTid = Long.parseLong(req.param("source_one_tid", "0"));
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject t : state.where("threads", "uid", uid)) {
                if (zeroTid == 0 || t.getLongValue("tid") < zeroTid) {
                    rows.add(dynamic(0, t.getLongValue("tid"), t.getString("title"), t.getLongValue("dateline")));
                }
            }
            long nowSec = System.currentTimeMillis() / 1000;
            for (JSONObject item : state.where("pai_items", "user_id", uid)) {
                if (oneTid == 0 || item.getLongValue("id") < oneTid) {
                    long time = item.containsKey("created_at") ? item.getLongValue("created_at") : nowSec - item.getLongValue("minutes_ago") * 60;
                    rows.add(dynamic(1, item.getLongValue("id"), item.getString("content"), time));
                }
            }
            rows.sort((a, b) -> Long.compare(b.getLongValue("time"), a.getLongValue("time")));
            JSONArray data = new JSONArray();
            String lastDate = "";
            for (JSONObject row : rows.subList(0, Math.min(20, rows.size()))) {
                String date = row.getString("date_year") + row.getString("date_month") + row.getString("date_day");
                if (date.equals(lastDate)) {
                    row.put("date_month", "");
                    row.put("date_day", "");
                }
                lastDate = date;
                data.add(row);
            }
            return data;
        });

        // A user's album: the pictures of their feed items, newest first.
        routes.get("user/album", req -> {
            List<JSONObject> items = new ArrayList<>(state.where("pai_items", "user_id", req.intParam("uid", 0)));
            items.sort((a, b) -> Long.compare(b.getLongValue("id"), a.getLongValue("id")));
            JSONArray data = new JSONArray();
            for (JSONObject item : items) {
                JSONArray images = item.getJSONArray("images");
                for (int i = 0; images != null && i < images.size(); i++) {
                    JSONObject photo = new JSONObject();
                    photo.put("id", item.getLongValue("id"));
                    photo.put("url", req.url(images.getString(i)));
                    data.add(photo);
                }
            }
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

    /** The dating profile of the user, made (joined, review passed, public) when they have none. */
    static JSONObject profileOf(State state, JSONObject user) {
        JSONObject profile = state.find("dating_profiles", "uid", user.getIntValue("uid"));
        if (profile == null) {
            profile = new JSONObject();
            profile.put("uid", user.getIntValue("uid"));
            profile.put("review_status", 1);
            profile.put("privacy_status", 0);
            profile.put("nickname", user.getString("username"));
            profile.put("photos", new JSONArray());
            profile.put("tags", new JSONArray());
            state.table("dating_profiles").add(profile);
        }
        return profile;
    }

    /** How complete a dating profile is: the share of its parts that are filled, in percent. */
    static JSONObject percent(JSONObject profile) {
        int filled = 0;
        String[] parts = {"declaration", "audio_url", "height", "weight", "education", "job", "income", "house", "car", "marital_status"};
        if (profile != null) {
            for (String part : parts) {
                String value = profile.getString(part);
                filled += value != null && !value.isEmpty() ? 1 : 0;
            }
            filled += profile.getJSONArray("photos") != null && !profile.getJSONArray("photos").isEmpty() ? 1 : 0;
        }
        JSONObject percent = new JSONObject();
        percent.put("percent_int", filled * 100 / (parts.length + 1));
        return percent;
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

    static boolean likes(State state, int uid, int likeUid) {
        for (JSONObject l : state.where("meet_likes", "uid", uid)) {
            if (l.getIntValue("like_uid") == likeUid) {
                return true;
            }
        }
        return false;
    }

    static JSONObject giver(JSONObject user, String rank, int gold) {
        JSONObject row = new JSONObject();
        row.put("user_id", user.getIntValue("uid"));
        row.put("username", user.getString("username"));
        row.put("avatar", user.getString("avatar"));
        row.put("rank", rank);
        row.put("gold", gold);
        return row;
    }

    /** A user as the meet lists show them, with the details of their dating profile. */
    private static JSONObject meetUser(State state, JSONObject user) {
        JSONObject profile = state.find("dating_profiles", "uid", user.getIntValue("uid"));
        JSONObject data = new JSONObject();
        data.put("user_id", user.getString("uid"));
        data.put("username", user.getString("username"));
        data.put("avatar", user.getString("avatar"));
        data.put("gender", user.getIntValue("gender"));
        data.put("is_vip", isMeetVip(state, user.getIntValue("uid")) ? 1 : 0);
        data.put("is_online", 0);
        data.put("last_login", "");
        for (String key : new String[]{"age", "height", "education"}) {
            data.put(key, profile == null ? "" : profile.getString(key));
        }
        return data;
    }

    /** A visit of uid to visitUid's dating home: counted, with its time. */
    private static void visit(State state, int uid, int visitUid) {
        JSONObject visit = state.table("meet_visits").stream()
                .filter(v -> v.getIntValue("uid") == uid && v.getIntValue("visit_uid") == visitUid).findFirst().orElse(null);
        if (visit == null) {
            visit = new JSONObject();
            visit.put("uid", uid);
            visit.put("visit_uid", visitUid);
            state.table("meet_visits").add(visit);
        }
        visit.put("times", visit.getIntValue("times") + 1);
        visit.put("time", System.currentTimeMillis() / 1000);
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

    private static JSONObject dynamic(int source, long tid, String content, long time) {
        java.time.LocalDate day = java.time.Instant.ofEpochSecond(time).atZone(java.time.ZoneId.systemDefault()).toLocalDate();
        JSONObject row = new JSONObject();
        row.put("source", source);
        row.put("tid", tid);
        row.put("content", content);
        row.put("time", time);
        row.put("date_year", String.valueOf(day.getYear()));
        row.put("date_month", String.valueOf(day.getMonthValue()));
        row.put("date_day", String.valueOf(day.getDayOfMonth()));
        return row;
    }
}
