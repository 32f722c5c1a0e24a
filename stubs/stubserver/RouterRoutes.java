package stubserver;

import com.alibaba.fastjson.JSONObject;

/**
 * The endpoints that links reach (app/router/handlers): whether a user may create a chat group, the
 * user's face authentication, the takeout platform and its mini-program link. Tables: router.json.
 */
public final class RouterRoutes implements Routes.Area {
    @Override
    public void register(Routes routes, State state) {
        state.seed("router.json");
        routes.get("chatgroup/can-create", req -> {
            JSONObject me = req.user();
            if (me == null) {
                return Reply.needLogin();
            }
            JSONObject rules = state.table("group_rules").get(0);
            int made = state.where("chat_groups", "owner_uid", me.getString("uid")).size();
            if (made >= rules.getIntValue("max_groups")) {
                return Reply.fail(1, "最多只能创建" + rules.getIntValue("max_groups") + "个群");
            }
            JSONObject data = new JSONObject(true);
            data.put("limit", rules.getIntValue("member_limit"));
            data.put("max", rules.getIntValue("max_groups"));
            data.put("now", made);
            return data;
        });
        // Status -1 until the user has submitted an authentication.
        routes.get("user/face-auth", req -> {
            JSONObject me = req.user();
            if (me == null) {
                return Reply.needLogin();
            }
            JSONObject row = state.find("face_auth", "uid", me.getString("uid"));
            JSONObject data = new JSONObject(true);
            data.put("status", row == null ? -1 : row.getIntValue("status"));
            return data;
        });
        routes.post("takeout/platform", req -> {
            JSONObject me = req.user();
            if (me == null) {
                return Reply.needLogin();
            }
            int type = req.intParam("type", 2);
            if (state.find("takeout_platforms", "type", type) == null) {
                return Reply.fail(1, "平台不存在");
            }
            boolean bound = false;
            for (JSONObject b : state.where("takeout_bindings", "uid", me.getString("uid"))) {
                bound |= b.getIntValue("type") == type;
            }
            JSONObject data = new JSONObject(true);
            data.put("bind", bound ? 1 : 0);
            if (!bound) {
                JSONObject auth = new JSONObject(true);
                auth.put("url", "takeout/auth?type=" + type);
                data.put("auth_url", auth);
            }
            return data;
        });
        routes.get("takeout/link", req -> {
            JSONObject platform = state.find("takeout_platforms", "type", req.intParam("type", 2));
            if (platform == null) {
                return Reply.fail(1, "平台不存在");
            }
            JSONObject wechat = new JSONObject(true);
            wechat.put("mini_direct", platform.getString("mini_direct"));
            JSONObject data = new JSONObject(true);
            data.put("wechat", wechat);
            return data;
        });
    }
}
