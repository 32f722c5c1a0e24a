package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * Chat: the old IM's user lookup (chat/user-info) and joining a chat group (chatgroup/join: room up to the
 * group's max_members, else the site's member_limit). Tables: chat.json (chat_groups beside router.json's,
 * chat_group_members).
 */
public final class ChatRoutes implements Routes.Area {
    static final int RET_GROUP_FULL = 1301;

    @Override
    public void register(Routes routes, State state) {
        state.seed("chat.json");
        routes.get("chat/user-info", req -> {
            JSONObject user = state.find("users", "uid", req.param("uid"));
            if (user == null) {
                return Reply.fail(1, "用户不存在");
            }
            JSONObject data = new JSONObject(true);
            data.put("uid", user.getString("uid"));
            data.put("username", user.getString("username"));
            data.put("avatar", user.getString("avatar"));
            return data;
        });
        routes.post("chatgroup/join", req -> {
            JSONObject me = req.user();
            if (me == null) {
                return Reply.needLogin();
            }
            JSONObject group = state.find("chat_groups", "gid", req.param("gid"));
            if (group == null) {
                return Reply.fail(1, "群组不存在");
            }
            List<JSONObject> members = state.where("chat_group_members", "gid", group.getString("gid"));
            for (JSONObject m : members) {
                if (m.getString("uid").equals(me.getString("uid"))) {
                    return "";
                }
            }
            int limit = group.containsKey("max_members") ? group.getIntValue("max_members")
                    : state.table("group_rules").get(0).getIntValue("member_limit");
            if (members.size() >= limit) {
                return Reply.fail(RET_GROUP_FULL, "群已满");
            }
            JSONObject member = new JSONObject(true);
            member.put("gid", group.getIntValue("gid"));
            member.put("uid", me.getIntValue("uid"));
            state.table("chat_group_members").add(member);
            return "";
        });
    }
}
