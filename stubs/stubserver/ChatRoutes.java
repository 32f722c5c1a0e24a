package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * Chat: the IM's user lookup (chat/user-info: a user's name, avatar and IM id), the chat groups (chatgroup/list, chatgroup/info,
 * chatgroup/create within the site's group_rules) and joining one (chatgroup/join: room up to the
 * group's max_members, else the site's member_limit), and the IM server that relays messages between users:
 * im/login (the session's account), im/send (kept in im_messages for its receiver: a user's IM id, or ext
 * to_uid; or a group's IM id, for its members; type 1 text, ..., 0 a command; the ext gets the sender's
 * from_uid, from_nickname and from_avatar), im/poll (the messages not yet taken by the account, each
 * taken once; a paid red packet's row, sendRedPacket, by its sender too), im/recall (its sender recalls a
 * message: it becomes type -1 with a notice text, and a notice with recall_id goes to its receivers) and
 * im/cmd (a site admin's command to a user: logout, userinfo, affair, module); the chats' files (im/upload: a signed-in user's file, base64 data, kept as
 * im/file/NAME; im/file/NAME, from im_files; with the query imageInfo, a picture's size in bytes, width,
 * height and format). Tables: chat.json (chat_groups beside router.json's, chat_group_members, im_admins),
 * im_messages, im_files.
 */
public final class ChatRoutes implements Routes.Area {
    static final int RET_GROUP_FULL = 1301;
    static final int GROUP_PAGE = 10;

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
            data.put("im_id", LoginRoutes.imId(user));
            return data;
        });
        routes.post("im/login", req -> {
            JSONObject me = req.user();
            if (me == null) {
                return Reply.needLogin();
            }
            JSONObject data = new JSONObject(true);
            data.put("im_id", LoginRoutes.imId(me));
            return data;
        });
        routes.post("im/send", req -> {
            JSONObject me = req.user();
            if (me == null) {
                return Reply.needLogin();
            }
            int chatType = req.intParam("chat_type", 1);
            JSONObject ext = JSON.parseObject(req.param("ext", "{}"));
            String to = req.param("to", "");
            if (chatType == 1) {
                JSONObject receiver = to.isEmpty() ? state.find("users", "uid", ext.getString("to_uid")) : userOfImId(state, to);
                if (receiver == null) {
                    return Reply.fail(1, "用户不存在");
                }
                to = LoginRoutes.imId(receiver);
            } else {
                JSONObject group = state.find("chat_groups", "im_group_id", to);
                if (group == null || !isMember(state, group, me)) {
                    return Reply.fail(1, "你不在该群中");
                }
            }
            JSONObject row = keep(state, LoginRoutes.imId(me), to, chatType, req.intParam("type", 1), req.param("content", ""),
                    from(ext, me));
            JSONObject data = new JSONObject(true);
            data.put("id", row.getLongValue("id"));
            data.put("from", row.getString("from"));
            data.put("to", to);
            data.put("time", row.getLongValue("time"));
            return data;
        });
        routes.post("im/recall", req -> {
            JSONObject me = req.user();
            if (me == null) {
                return Reply.needLogin();
            }
            JSONObject sent = state.find("im_messages", "id", req.param("id", ""));
            if (sent == null || !LoginRoutes.imId(me).equals(sent.getString("from"))) {
                return Reply.fail(1, "消息不存在");
            }
            String notice = sent.getIntValue("chat_type") == 1 ? "对方撤回了一条消息"
                    : "\"" + me.getString("username") + "\"撤回了一条消息";
            sent.put("type", -1);
            sent.put("content", notice);
            JSONObject ext = new JSONObject(true);
            ext.put("recall_id", sent.getString("id"));
            JSONObject row = keep(state, sent.getString("from"), sent.getString("to"), sent.getIntValue("chat_type"), -1, notice, ext);
            // Only who took the message takes the notice; the others take the message recalled.
            for (String imId : receivers(state, sent)) {
                if (!sent.getJSONArray("taken_by").contains(imId)) {
                    row.getJSONArray("taken_by").add(imId);
                }
            }
            return "";
        });
        routes.post("im/upload", req -> {
            JSONObject me = req.user();
            if (me == null) {
                return Reply.needLogin();
            }
            String name = req.param("name", "");
            String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
            int id = state.nextId("im_files", "id");
            JSONObject file = new JSONObject(true);
            file.put("name", "im_" + id + ext);
            file.put("id", id);
            file.put("data", req.param("data", ""));
            state.table("im_files").add(file);
            JSONObject data = new JSONObject(true);
            data.put("url", req.url("im/file/" + file.getString("name")));
            return data;
        });
        routes.get("im/poll", req -> {
            JSONObject me = req.user();
            if (me == null) {
                return Reply.needLogin();
            }
            String imId = LoginRoutes.imId(me);
            JSONArray list = new JSONArray();
            for (JSONObject row : state.table("im_messages")) {
                JSONArray takenBy = row.getJSONArray("taken_by");
                boolean mine = row.getBooleanValue("sender_takes") && imId.equals(row.getString("from"))
                        || (row.getIntValue("chat_type") == 1 ? imId.equals(row.getString("to"))
                        : !imId.equals(row.getString("from")) && isMember(state,
                        state.find("chat_groups", "im_group_id", row.getString("to")), me));
                if (mine && !takenBy.contains(imId)) {
                    takenBy.add(imId);
                    JSONObject message = new JSONObject(true);
                    message.putAll(row);
                    message.remove("taken_by");
                    message.remove("sender_takes");
                    list.add(message);
                }
            }
            JSONObject data = new JSONObject(true);
            data.put("list", list);
            return data;
        });
        routes.post("im/cmd", req -> {
            JSONObject me = req.user();
            if (me == null) {
                return Reply.needLogin();
            }
            if (state.find("im_admins", "uid", me.getString("uid")) == null) {
                return Reply.fail(1, "没有权限");
            }
            JSONObject receiver = state.find("users", "uid", req.param("uid"));
            if (receiver == null) {
                return Reply.fail(1, "用户不存在");
            }
            JSONObject ext = JSON.parseObject(req.param("ext", "{}"));
            ext.put("action", req.param("action", ""));
            keep(state, "admin", LoginRoutes.imId(receiver), 1, 0, "", ext);
            return "";
        });
        routes.get("im/file/{name}", req -> {
            JSONObject file = state.find("im_files", "name", req.pathParam("name"));
            if (file == null) {
                return Reply.fail(404, "文件不存在");
            }
            byte[] bytes = java.util.Base64.getDecoder().decode(file.getString("data"));
            String format = req.pathParam("name").substring(req.pathParam("name").lastIndexOf('.') + 1).toLowerCase();
            if (!req.params.containsKey("imageInfo")) {
                String kind = format.equals("mp4") ? "video/" : format.matches("amr|m4a|mp3|aac|wav") ? "audio/" : "image/";
                return Reply.file(bytes, kind + format);
            }
            java.awt.image.BufferedImage image = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(bytes));
            JSONObject info = new JSONObject(true);
            info.put("size", bytes.length);
            info.put("format", format);
            info.put("width", image == null ? 0 : image.getWidth());
            info.put("height", image == null ? 0 : image.getHeight());
            return Reply.raw(info);
        });
        // The current group ids of old IM (Easemob) group ids, for the migration of the old IM's history.
        routes.get("chatgroup/im-group-ids", req -> {
            JSONObject ids = new JSONObject(true);
            for (String old : req.lists.getOrDefault("huanxin_group_ids[]", new java.util.ArrayList<>())) {
                JSONObject group = state.find("chat_groups", "huanxin_group_id", old);
                if (group != null) {
                    ids.put(old, group.getString("im_group_id"));
                }
            }
            JSONObject data = new JSONObject(true);
            data.put("group_ids", ids);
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
            if (members.size() >= memberLimit(state, group)) {
                return Reply.fail(RET_GROUP_FULL, "群已满");
            }
            JSONObject member = new JSONObject(true);
            member.put("gid", group.getIntValue("gid"));
            member.put("uid", me.getIntValue("uid"));
            state.table("chat_group_members").add(member);
            return "";
        });
        // The groups to join, GROUP_PAGE a page: is_max 1 for a full one.
        routes.get("chatgroup/list", req -> {
            List<JSONObject> groups = state.table("chat_groups");
            int from = Math.max(0, req.intParam("page", 1) - 1) * GROUP_PAGE;
            JSONArray list = new JSONArray();
            for (JSONObject group : groups.subList(Math.min(from, groups.size()), Math.min(from + GROUP_PAGE, groups.size()))) {
                list.add(groupRow(state, group));
            }
            JSONObject data = new JSONObject(true);
            data.put("list", list);
            return data;
        });
        routes.get("chatgroup/info", req -> {
            JSONObject group = state.find("chat_groups", "gid", req.param("gid"));
            return group == null ? Reply.fail(1, "群组不存在") : groupRow(state, group);
        });
        // A new group of its owner, within the site's rules (group_rules: max_groups a user, member_limit each).
        routes.post("chatgroup/create", req -> {
            JSONObject me = req.user();
            if (me == null) {
                return Reply.needLogin();
            }
            JSONObject rules = state.table("group_rules").get(0);
            String name = req.param("name", "").trim();
            if (name.isEmpty()) {
                return Reply.fail(1, "请输入群名称");
            }
            if (state.where("chat_groups", "owner_uid", me.getString("uid")).size() >= rules.getIntValue("max_groups")) {
                return Reply.fail(1, "最多只能创建" + rules.getIntValue("max_groups") + "个群");
            }
            JSONObject group = new JSONObject(true);
            int gid = state.nextId("chat_groups", "gid");
            group.put("gid", gid);
            group.put("owner_uid", me.getIntValue("uid"));
            group.put("name", name);
            group.put("desc", req.param("desc", ""));
            JSONObject cover = state.find("uploads", "key", req.param("cover", ""));
            group.put("cover", cover == null ? req.param("cover", "") : cover.getString("url"));
            group.put("im_group_id", "g" + gid);
            group.put("max_members", rules.getIntValue("member_limit"));
            state.table("chat_groups").add(group);
            JSONObject member = new JSONObject(true);
            member.put("gid", gid);
            member.put("uid", me.getIntValue("uid"));
            state.table("chat_group_members").add(member);
            return groupRow(state, group);
        });
        registerExpressions(routes, state);
    }

    /** A group as the group list shows it: is_max 1 once its members reach its limit. */
    private static JSONObject groupRow(State state, JSONObject group) {
        JSONObject row = new JSONObject(true);
        for (String key : new String[]{"gid", "name", "desc", "cover", "im_group_id"}) {
            row.put(key, group.get(key));
        }
        int members = state.where("chat_group_members", "gid", group.getString("gid")).size();
        row.put("members", members);
        row.put("is_max", members >= memberLimit(state, group) ? 1 : 0);
        return row;
    }

    static int memberLimit(State state, JSONObject group) {
        return group.containsKey("max_members") ? group.getIntValue("max_members")
                : state.table("group_rules").get(0).getIntValue("member_limit");
    }

    /**
     * The pictures users added to their own emoji from chats ("expressions": uid, id, url): whether one
     * is there (status 1) or not (0), and adding one (once).
     */
    private static void registerExpressions(Routes routes, State state) {
        routes.get("expression/collect-state", req -> {
            JSONObject me = req.user();
            if (me == null) {
                return Reply.needLogin();
            }
            JSONObject data = new JSONObject(true);
            data.put("status", collected(state, me, req.param("url", "")) == null ? 0 : 1);
            return data;
        });
        routes.post("expression/collect", req -> {
            JSONObject me = req.user();
            if (me == null) {
                return Reply.needLogin();
            }
            String url = req.param("url", "");
            if (url.isEmpty()) {
                return Reply.fail(1, "图片不存在");
            }
            if (collected(state, me, url) != null) {
                return Reply.fail(1, "已经添加过该表情");
            }
            JSONObject row = new JSONObject(true);
            row.put("id", state.nextId("expressions", "id"));
            row.put("uid", me.getIntValue("uid"));
            row.put("url", url);
            state.table("expressions").add(row);
            return row;
        });
    }

    private static JSONObject collected(State state, JSONObject user, String url) {
        for (JSONObject row : state.where("expressions", "uid", user.getIntValue("uid"))) {
            if (row.getString("url").equals(url)) {
                return row;
            }
        }
        return null;
    }

    /**
     * A paid red packet's row in its chat (target_type 3: with the person, 4: the group): a text whose ext
     * red_packet has its id, wish and status 0, taken by its receivers and, as no client of its sender sent
     * it, by its sender too.
     */
    static void sendRedPacket(State state, JSONObject me, JSONObject packet) {
        boolean group = packet.getIntValue("target_type") == 4;
        JSONObject to = group ? state.find("chat_groups", "gid", packet.getIntValue("target_id"))
                : state.find("users", "uid", packet.getIntValue("target_id"));
        JSONObject redPacket = new JSONObject(true);
        redPacket.put("red_packet_id", packet.getIntValue("id"));
        redPacket.put("red_packet_msg", "恭喜发财，大吉大利");
        redPacket.put("red_packet_status", 0);
        JSONObject ext = from(new JSONObject(true), me);
        ext.put("to_uid", group ? to.getString("im_group_id") : to.getString("uid"));
        ext.put("to_nickname", group ? to.getString("name") : to.getString("username"));
        ext.put("to_avatar", group ? to.getString("cover") : to.getString("avatar"));
        ext.put("red_packet", redPacket);
        keep(state, LoginRoutes.imId(me), group ? to.getString("im_group_id") : LoginRoutes.imId(to), group ? 2 : 1, 1,
                "[红包]" + redPacket.getString("red_packet_msg"), ext).put("sender_takes", true);
    }

    /** The sender's uid, nickname and avatar in a message's ext. */
    private static JSONObject from(JSONObject ext, JSONObject me) {
        ext.put("from_uid", me.getString("uid"));
        ext.put("from_nickname", me.getString("username"));
        ext.put("from_avatar", me.getString("avatar"));
        return ext;
    }

    /** A message kept in im_messages for its receivers to take (none has yet): its row. */
    private static JSONObject keep(State state, String from, String to, int chatType, int type, String content, JSONObject ext) {
        JSONObject row = new JSONObject(true);
        row.put("id", state.nextId("im_messages", "id"));
        row.put("from", from);
        row.put("to", to);
        row.put("chat_type", chatType);
        row.put("type", type);
        row.put("content", content);
        row.put("ext", ext);
        row.put("time", System.currentTimeMillis());
        row.put("taken_by", new JSONArray());
        state.table("im_messages").add(row);
        return row;
    }

    static JSONObject userOfImId(State state, String imId) {
        for (JSONObject user : state.table("users")) {
            if (LoginRoutes.imId(user).equals(imId)) {
                return user;
            }
        }
        return null;
    }

    /** The IM ids that take a message: its receiver, or the members of its group but its sender. */
    static List<String> receivers(State state, JSONObject message) {
        List<String> out = new java.util.ArrayList<>();
        if (message.getIntValue("chat_type") == 1) {
            out.add(message.getString("to"));
            return out;
        }
        JSONObject group = state.find("chat_groups", "im_group_id", message.getString("to"));
        for (JSONObject m : state.where("chat_group_members", "gid", group == null ? "" : group.getString("gid"))) {
            JSONObject user = state.find("users", "uid", m.getString("uid"));
            if (user != null && !LoginRoutes.imId(user).equals(message.getString("from"))) {
                out.add(LoginRoutes.imId(user));
            }
        }
        return out;
    }

    static boolean isMember(State state, JSONObject group, JSONObject user) {
        if (group == null) {
            return false;
        }
        for (JSONObject m : state.where("chat_group_members", "gid", group.getString("gid"))) {
            if (m.getString("uid").equals(user.getString("uid"))) {
                return true;
            }
        }
        return false;
    }
}
