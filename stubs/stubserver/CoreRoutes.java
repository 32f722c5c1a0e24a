package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * What the start chain and every area share: the site's configuration (config/base-setting, the one row
 * of seed.json's "base_setting"), the session's signed-in state (user/info), following (user/follow) and the
 * users the viewer follows, to pick one to mention (user/contacts).
 */
public final class CoreRoutes implements Routes.Area {
    @Override
    public void register(Routes routes, State state) {
        routes.get("config/base-setting", req -> state.table("base_setting").get(0));
        routes.get("user/info", req -> {
            JSONObject data = new JSONObject();
            data.put("login_status", req.user() == null ? 0 : 1);
            return data;
        });
        routes.post("user/follow", req -> {
            JSONObject me = req.user();
            if (me == null) {
                return Reply.needLogin();
            }
            String uid = req.param("uid");
            if (state.find("users", "uid", uid) == null) {
                return Reply.fail(1, "用户不存在");
            }
            List<JSONObject> follows = state.table("follows");
            follows.removeIf(f -> f.getString("uid").equals(me.getString("uid")) && f.getString("follow_uid").equals(uid));
            if (req.intParam("type", 1) == 1) {
                JSONObject f = new JSONObject();
                f.put("uid", me.getIntValue("uid"));
                f.put("follow_uid", Integer.parseInt(uid));
                follows.add(f);
            }
            return "";
        });
        routes.get("user/contacts", req -> {
            JSONObject me = req.user();
            if (me == null) {
                return Reply.needLogin();
            }
            List<JSONObject> contacts = new java.util.ArrayList<>();
            for (JSONObject f : state.where("follows", "uid", me.getIntValue("uid"))) {
                JSONObject user = state.find("users", "uid", f.getIntValue("follow_uid"));
                JSONObject contact = new JSONObject();
                contact.put("user_id", f.getIntValue("follow_uid"));
                contact.put("nickname", user == null ? "" : user.getString("username"));
                contacts.add(contact);
            }
            return contacts;
        });
    }
}
