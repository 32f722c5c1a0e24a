package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The wallet area: the signed-in user's balances as the wallet page shows them, and the red packets
 * that users shared with each other (wallet.json's "red_packets": from_uid sent amount cents to uid);
 * the gifts (wallet.json's "gifts": a price in gold, or in cash for one that is paid for), given from
 * the giver's gold to the receiver's ("gift_logs"), or ordered ("pay_orders", unpaid until paid); each
 * change of a balance is kept in "asset_logs", and the rewards users gave each other in "rewards"; the
 * site's wallet pages (the gold center, the gold mall, the user's spending, the rebate) that the wallet page links.
 */
public final class WalletRoutes implements Routes.Area {
    /** No shopping rebate (the site's tbk) is kept here, so none is earned today. */
    private static final String TBK_TODAY_PROFIT = "0.00";
    /** The user fields of the assets: 0 cash (cents), 1 reward coins (cents), 2 gold. */
    private static final String[] ASSETS = {"balance", "encourage", "gold"};

    /** Changes the user's asset by amount and keeps the record of it. */
    private static void change(State state, JSONObject user, int type, int amount, String title) {
        int after = user.getIntValue(ASSETS[type]) + amount;
        user.put(ASSETS[type], after);
        JSONObject log = new JSONObject(true);
        log.put("id", state.nextId("asset_logs", "id"));
        log.put("uid", user.getIntValue("uid"));
        log.put("type", type);
        log.put("title", title);
        log.put("amount", amount);
        log.put("balance", after);
        log.put("date", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
        state.table("asset_logs").add(log);
    }

    private static String money(int type, int value, boolean signed) {
        String text = type == 2 ? String.valueOf(Math.abs(value)) : String.format("%.2f", Math.abs(value) / 100.0);
        return (value < 0 ? "-" : signed ? "+" : "") + text;
    }

    /** Yuan as written to cents; 0 when it is no amount. */
    private static long cents(String yuan) {
        try {
            return Math.round(Double.parseDouble(yuan) * 100);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** An unpaid order of the user (kind gold: gold bought; recharge: cash) of amount cents: its id. */
    private static Object order(State state, JSONObject me, String kind, long amount, int gold) {
        if (me == null) {
            return Reply.needLogin();
        }
        JSONObject order = new JSONObject(true);
        order.put("order_id", state.nextId("pay_orders", "order_id"));
        order.put("uid", me.getIntValue("uid"));
        order.put("kind", kind);
        order.put("gold", gold);
        order.put("amount", amount);
        order.put("paid", 0);
        state.table("pay_orders").add(order);
        JSONObject data = new JSONObject(true);
        data.put("order_id", order.getIntValue("order_id"));
        return data;
    }

    /** What an order pays for, as the pay screen and the asset records name it. */
    private static String orderTitle(State state, JSONObject order) {
        switch (String.valueOf(order.getString("kind"))) {
            case "gold":
                return "购买" + state.table("base_setting").get(0).getString("gold_name") + " " + order.getIntValue("gold") + "个";
            case "recharge":
                return "充值";
            case "red_packet":
                return "红包";
            case "meet_vip":
                return "特权会员 " + state.find("meet_vip_cards", "id", order.getIntValue("card_id")).getString("name");
            default:
                JSONObject gift = state.find("gifts", "gid", order.getIntValue("gid"));
                return "礼物 " + (gift == null ? "" : gift.getString("name")) + "×" + order.getIntValue("count");
        }
    }

    @Override
    public void register(Routes routes, State state) {
        state.seed("wallet.json");
        // type 1: the packets the user received, 2: those the user sent; newest first, 10 a page.
        routes.get("redpacket/share-list", req -> {
            JSONObject me = req.user();
            if (me == null) {
                return Reply.needLogin();
            }
            boolean received = req.intParam("type", 1) == 1;
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject p : state.where("red_packets", received ? "uid" : "from_uid", me.getIntValue("uid"))) {
                JSONObject other = state.find("users", "uid", p.getIntValue(received ? "from_uid" : "uid"));
                JSONObject row = new JSONObject(true);
                // A packet shared in a group or on a thread has no one receiver.
                row.put("title", !received && p.getIntValue("uid") == 0 ? "分享红包 " + p.getIntValue("count") + "个"
                        : (received ? "来自 " : "发给 ") + (other == null ? "?" : other.getString("username")));
                row.put("amount", String.format("%.2f元", p.getIntValue("amount") / 100.0));
                row.put("time", p.getString("time"));
                rows.add(0, row);
            }
            JSONObject page = new JSONObject(true);
            page.put("list", State.page(rows, req.intParam("page", 1), 10));
            return page;
        });
        // A red packet (amount in yuan, shared by count; target_type 3 a person in a chat, 4 the group
        // whose IM id is eid, its member's) is an unpaid order until the payment service's notice
        // (pay/notify) makes the packet.
        routes.post("redpacket/send", req -> {
            JSONObject me = req.user();
            if (me == null) {
                return Reply.needLogin();
            }
            long amount = cents(req.param("amount", "0"));
            int count = req.intParam("count", 0);
            int targetType = req.intParam("target_type", 0);
            int targetId = req.intParam("target_id", 0);
            if (amount <= 0 || count < 1 || amount < count) {
                return Reply.fail(1, "红包金额或个数不对");
            }
            if (targetType == 3 && (state.find("users", "uid", targetId) == null || targetId == me.getIntValue("uid"))) {
                return Reply.fail(1, "收红包的用户不存在");
            }
            JSONObject group = targetType == 4 ? state.find("chat_groups", "im_group_id", req.param("eid", "")) : null;
            if (targetType == 4 && !ChatRoutes.isMember(state, group, me)) {
                return Reply.fail(1, "你不在该群中");
            }
            JSONObject order = new JSONObject(true);
            order.put("order_id", state.nextId("pay_orders", "order_id"));
            order.put("uid", me.getIntValue("uid"));
            order.put("kind", "red_packet");
            order.put("target_type", targetType);
            order.put("target_id", group == null ? targetId : group.getIntValue("gid"));
            order.put("count", count);
            order.put("amount", amount);
            order.put("paid", 0);
            state.table("pay_orders").add(order);
            JSONObject data = new JSONObject(true);
            data.put("order_id", order.getIntValue("order_id"));
            return data;
        });
        // Opening a packet (pid): one to a person is that person's, whole; one to a group or a thread
        // is shared by its count, each taker getting an even part of what is left (the last all of
        // it), into the taker's cash ("red_packet_claims"). Answers status 2 and the amount taken, or
        // the packet's state: 2 taken by the user before, 3 all taken, 1 waiting (its sender's view).
        routes.post("redpacket/open", req -> {
            JSONObject me = req.user();
            if (me == null) {
                return Reply.needLogin();
            }
            JSONObject packet = state.find("red_packets", "id", req.intParam("pid", 0));
            if (packet == null) {
                return Reply.fail(1, "红包不存在");
            }
            int uid = me.getIntValue("uid");
            int receiver = packet.getIntValue("uid");
            boolean sender = packet.getIntValue("from_uid") == uid;
            if (receiver != 0 && receiver != uid && !sender) {
                return Reply.fail(1, "这个红包不是发给你的");
            }
            List<JSONObject> claims = state.where("red_packet_claims", "pid", packet.getIntValue("id"));
            int count = receiver != 0 ? 1 : Math.max(1, packet.getIntValue("count"));
            int left = packet.getIntValue("amount");
            JSONObject data = new JSONObject(true);
            for (JSONObject claim : claims) {
                left -= claim.getIntValue("amount");
                if (claim.getIntValue("uid") == uid) {
                    data.put("status", 2);
                }
            }
            if (data.containsKey("status")) {
                return data;
            }
            if (claims.size() >= count) {
                data.put("status", 3);
                return data;
            }
            if (receiver != 0 && sender) {
                data.put("status", 1);
                return data;
            }
            int share = claims.size() == count - 1 ? left : left / (count - claims.size());
            JSONObject claim = new JSONObject(true);
            claim.put("pid", packet.getIntValue("id"));
            claim.put("uid", uid);
            claim.put("amount", share);
            claim.put("time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
            state.table("red_packet_claims").add(claim);
            change(state, me, 0, share, "领取红包");
            data.put("status", 2);
            data.put("amount", String.format("%.2f", share / 100.0));
            return data;
        });
        routes.get("gift/list", req -> {
            JSONObject me = req.user();
            if (me == null) {
                return Reply.needLogin();
            }
            JSONObject data = new JSONObject(true);
            data.put("gifts", state.table("gifts"));
            data.put("gold", String.valueOf(me.getIntValue("gold")));
            return data;
        });
        // A gold gift moves count x its price from the giver's gold to the receiver's (ret 815 when
        // the giver has too little); a cash gift makes an unpaid order of count x its price.
        routes.post("gift/send", req -> {
            JSONObject me = req.user();
            if (me == null) {
                return Reply.needLogin();
            }
            JSONObject gift = state.find("gifts", "gid", req.intParam("gid", 0));
            JSONObject to = state.find("users", "uid", req.intParam("to_uid", 0));
            int count = req.intParam("count", 0);
            if (gift == null || to == null || count < 1) {
                return Reply.fail(1, "礼物或用户不存在");
            }
            if (to.getIntValue("uid") == me.getIntValue("uid")) {
                return Reply.fail(1, "不能给自己送礼哦~");
            }
            JSONObject data = new JSONObject(true);
            String cash = gift.getString("cash");
            if (cash != null && !cash.isEmpty()) {
                JSONObject order = new JSONObject(true);
                order.put("order_id", state.nextId("pay_orders", "order_id"));
                order.put("uid", me.getIntValue("uid"));
                order.put("to_uid", to.getIntValue("uid"));
                order.put("gid", gift.getIntValue("gid"));
                order.put("count", count);
                order.put("amount", Math.round(Double.parseDouble(cash) * 100) * count);
                order.put("paid", 0);
                state.table("pay_orders").add(order);
                data.put("is_pay", 0);
                data.put("order_id", order.getIntValue("order_id"));
                return data;
            }
            int cost = gift.getIntValue("gold") * count;
            if (me.getIntValue("gold") < cost) {
                return Reply.fail(815, "金币不足");
            }
            change(state, me, 2, -cost, "赠送礼物 " + gift.getString("name") + "×" + count);
            change(state, to, 2, cost, "收到礼物 " + gift.getString("name") + "×" + count);
            JSONObject log = new JSONObject(true);
            log.put("id", state.nextId("gift_logs", "id"));
            log.put("from_uid", me.getIntValue("uid"));
            log.put("to_uid", to.getIntValue("uid"));
            log.put("gid", gift.getIntValue("gid"));
            log.put("count", count);
            log.put("type", req.intParam("type", 0));
            log.put("target_id", req.intParam("target_id", 0));
            log.put("gold", cost);
            log.put("time", System.currentTimeMillis() / 1000);
            state.table("gift_logs").add(log);
            data.put("is_pay", 1);
            data.put("order_id", log.getIntValue("id"));
            return data;
        });
        // The payment service's notice that an order was paid (the app hands it on only after the
        // payment stand-in answered paid): a red packet order makes the packet (in a chat, its row there);
        // a gift order is given,
        // its amount going to the receiver's cash.
        routes.post("pay/notify", req -> {
            JSONObject me = req.user();
            if (me == null) {
                return Reply.needLogin();
            }
            JSONObject order = state.find("pay_orders", "order_id", req.intParam("order_id", 0));
            if (order == null || order.getIntValue("uid") != me.getIntValue("uid") || order.getIntValue("paid") == 1) {
                return Reply.fail(1, "订单不存在或已支付");
            }
            order.put("paid", 1);
            if ("meet_vip".equals(order.getString("kind"))) {
                if (!PersonRoutes.isMeetVip(state, me.getIntValue("uid"))) {
                    JSONObject vip = new JSONObject();
                    vip.put("uid", me.getIntValue("uid"));
                    state.table("meet_vips").add(vip);
                }
                return null;
            }
            if ("red_packet".equals(order.getString("kind"))) {
                JSONObject packet = new JSONObject(true);
                packet.put("id", state.nextId("red_packets", "id"));
                packet.put("from_uid", me.getIntValue("uid"));
                packet.put("uid", order.getIntValue("target_type") == 3 ? order.getIntValue("target_id") : 0);
                packet.put("amount", order.getIntValue("amount"));
                packet.put("count", order.getIntValue("count"));
                packet.put("target_type", order.getIntValue("target_type"));
                packet.put("target_id", order.getIntValue("target_id"));
                packet.put("time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
                state.table("red_packets").add(packet);
                if (packet.getIntValue("target_type") == 3 || packet.getIntValue("target_type") == 4) {
                    ChatRoutes.sendRedPacket(state, me, packet);
                }
                return null;
            }
            if ("gold".equals(order.getString("kind")) || "recharge".equals(order.getString("kind"))) {
                boolean gold = "gold".equals(order.getString("kind"));
                change(state, me, gold ? 2 : 0, order.getIntValue(gold ? "gold" : "amount"), orderTitle(state, order));
                return null;
            }
            JSONObject to = state.find("users", "uid", order.getIntValue("to_uid"));
            if (to != null) {
                change(state, to, 0, order.getIntValue("amount"), "收到礼物");
            }
            return null;
        });
        // A packet (pid) as its sender and its takers see it: the sender, the wish, the total and count,
        // and who took how much; one sent to a person is seen by the two of them only.
        routes.get("redpacket/detail", req -> {
            JSONObject me = req.user();
            if (me == null) {
                return Reply.needLogin();
            }
            JSONObject packet = state.find("red_packets", "id", req.intParam("pid", 0));
            int uid = me.getIntValue("uid");
            if (packet == null || packet.getIntValue("uid") != 0 && packet.getIntValue("uid") != uid
                    && packet.getIntValue("from_uid") != uid) {
                return Reply.fail(1, "红包不存在");
            }
            JSONObject from = state.find("users", "uid", packet.getIntValue("from_uid"));
            JSONObject data = new JSONObject(true);
            data.put("username", from == null ? "?" : from.getString("username"));
            data.put("avatar", from == null ? "" : from.getString("avatar"));
            data.put("msg", packet.getString("msg") == null ? "恭喜发财，大吉大利" : packet.getString("msg"));
            data.put("amount", money(0, packet.getIntValue("amount"), false));
            data.put("count", packet.getIntValue("uid") != 0 ? 1 : Math.max(1, packet.getIntValue("count")));
            List<JSONObject> takers = new ArrayList<>();
            for (JSONObject claim : state.where("red_packet_claims", "pid", packet.getIntValue("id"))) {
                JSONObject taker = state.find("users", "uid", claim.getIntValue("uid"));
                JSONObject row = new JSONObject(true);
                row.put("username", taker == null ? "?" : taker.getString("username"));
                row.put("amount", money(0, claim.getIntValue("amount"), false));
                row.put("time", claim.getString("time"));
                takers.add(row);
            }
            data.put("list", takers);
            return data;
        });
        // Buying gold (a count, at wallet.json's price a gold in cents) and recharging cash (yuan) are
        // orders, unpaid until the payment service's notice (pay/notify) adds them to the balance.
        routes.post("wallet/buy-gold", req -> {
            int gold = req.intParam("gold", 0);
            return gold < 1 ? Reply.fail(1, "请输入购买数量")
                    : order(state, req.user(), "gold", gold * state.table("wallet_settings").get(0).getIntValue("gold_price"), gold);
        });
        routes.post("wallet/recharge", req -> {
            long amount = cents(req.param("amount", ""));
            return amount <= 0 ? Reply.fail(1, "请输入充值金额") : order(state, req.user(), "recharge", amount, 0);
        });
        // The order that the pay screen shows: what it is for and its amount.
        routes.get("pay/order", req -> {
            JSONObject me = req.user();
            if (me == null) {
                return Reply.needLogin();
            }
            JSONObject order = state.find("pay_orders", "order_id", req.intParam("order_id", 0));
            if (order == null || order.getIntValue("uid") != me.getIntValue("uid")) {
                return Reply.fail(1, "订单不存在");
            }
            JSONObject data = new JSONObject(true);
            data.put("order_id", order.getIntValue("order_id"));
            data.put("title", orderTitle(state, order));
            data.put("amount", money(0, order.getIntValue("amount"), false));
            data.put("paid", order.getIntValue("paid"));
            return data;
        });
        // Cash out (yuan) within the cash balance.
        routes.post("wallet/withdraw", req -> {
            JSONObject me = req.user();
            if (me == null) {
                return Reply.needLogin();
            }
            long amount = cents(req.param("amount", ""));
            if (amount <= 0) {
                return Reply.fail(1, "请输入提现金额");
            }
            if (amount > me.getIntValue("balance")) {
                return Reply.fail(1, "提现金额不能超过余额");
            }
            change(state, me, 0, (int) -amount, "提现");
            return null;
        });
        // Binds a phone by the code sent to it (user/send-sms-code); the phone of another account is refused there.
        routes.post("wallet/bind-phone", req -> {
            JSONObject me = req.user();
            if (me == null) {
                return Reply.needLogin();
            }
            String phone = LoginRoutes.phoneNumber(req.param("phone", ""));
            if (!LoginRoutes.codeMatches(state, phone, req.param("code", ""))) {
                return Reply.fail(3, "验证码错误");
            }
            me.put("phone", phone);
            return null;
        });
        // Sets the pay password (six digits) once the code sent to the user's own phone is given; a password of
        // another form is refused before the code is checked, so the code stays for the corrected try.
        routes.post("wallet/set-pay-password", req -> {
            JSONObject me = req.user();
            if (me == null) {
                return Reply.needLogin();
            }
            String phone = LoginRoutes.phoneNumber(req.param("phone", ""));
            if (!phone.equals(me.getString("phone"))) {
                return Reply.fail(1, "请输入绑定的手机号");
            }
            String password = req.param("password", "");
            if (!password.matches("\\d{6}")) {
                return Reply.fail(1, "支付密码为6位数字");
            }
            if (!LoginRoutes.codeMatches(state, phone, req.param("code", ""))) {
                return Reply.fail(3, "验证码错误");
            }
            me.put("pay_password", password);
            return null;
        });
        // One record of the user's assets (asset_logs).
        routes.get("wallet/asset-detail", req -> {
            JSONObject me = req.user();
            if (me == null) {
                return Reply.needLogin();
            }
            JSONObject log = state.find("asset_logs", "id", req.intParam("id", 0));
            if (log == null || log.getIntValue("uid") != me.getIntValue("uid")) {
                return Reply.fail(1, "记录不存在");
            }
            int type = log.getIntValue("type");
            JSONObject data = new JSONObject(true);
            data.put("title", log.getString("title"));
            data.put("asset", type == 2 ? state.table("base_setting").get(0).getString("gold_name") : type == 1 ? "奖励金" : "余额");
            data.put("amount", money(type, log.getIntValue("amount"), true));
            data.put("balance", money(type, log.getIntValue("balance"), false));
            data.put("date", log.getString("date"));
            return data;
        });
        routes.get("wallet/asset-list", req -> {
            JSONObject me = req.user();
            if (me == null) {
                return Reply.needLogin();
            }
            int type = req.intParam("type", 0);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject log : state.where("asset_logs", "uid", me.getIntValue("uid"))) {
                if (log.getIntValue("type") == type) {
                    JSONObject row = new JSONObject(true);
                    row.put("id", log.getIntValue("id"));
                    row.put("title", log.getString("title"));
                    row.put("amount", money(type, log.getIntValue("amount"), true));
                    row.put("date", log.getString("date"));
                    row.put("balance", "余额 " + money(type, log.getIntValue("balance"), false));
                    rows.add(0, row);
                }
            }
            return State.page(rows, req.intParam("page", 1), 10);
        });
        routes.get("wallet/reward-list", req -> {
            JSONObject me = req.user();
            if (me == null) {
                return Reply.needLogin();
            }
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject r : state.where("rewards", "to_uid", me.getIntValue("uid"))) {
                JSONObject from = state.find("users", "uid", r.getIntValue("from_uid"));
                JSONObject user = new JSONObject(true);
                user.put("avatar", from == null ? "" : from.getString("avatar"));
                user.put("username", from == null ? "?" : from.getString("username"));
                user.put("is_vip", from == null ? 0 : from.getIntValue("is_vip"));
                JSONObject row = new JSONObject(true);
                row.put("user", user);
                row.put("date", r.getString("date"));
                row.put("desc", r.getString("desc"));
                row.put("amount", "+" + money(0, r.getIntValue("amount"), false) + "元");
                row.put("sourcetype", r.getIntValue("sourcetype"));
                row.put("sourceid", r.getIntValue("sourceid"));
                row.put("sourcelink", r.getString("sourcelink"));
                rows.add(0, row);
            }
            return State.page(rows, req.intParam("page", 1), 10);
        });
        routes.get("wallet/detail", req -> {
            JSONObject me = req.user();
            if (me == null) {
                return Reply.needLogin();
            }
            JSONObject wallet = new JSONObject(true);
            wallet.put("balance", String.format("%.2f", me.getIntValue("balance") / 100.0));
            wallet.put("gold", String.valueOf(me.getIntValue("gold")));
            wallet.put("encourage_coin", String.format("%.2f", me.getIntValue("encourage") / 100.0));
            wallet.put("gold_name", state.table("base_setting").get(0).getString("gold_name"));
            wallet.put("buy_gold", 1);
            wallet.put("cash", 1);
            wallet.put("charge", 1);
            wallet.put("show_store_entry", 1);
            // The site's pages of the wallet, on the host the app reached, for the session that asked.
            String session = "?token=" + req.token();
            wallet.put("gold_url", req.url("wap/wallet/gold-center" + session));
            wallet.put("store_url", req.url("wap/wallet/gold-store" + session));
            wallet.put("record", req.url("wap/wallet/record" + session));
            JSONObject site = state.table("wallet_settings").get(0);
            wallet.put("encourage_desc", site.getString("encourage_desc"));
            wallet.put("open_tbk", site.getIntValue("open_tbk"));
            wallet.put("tbk_name", site.getString("tbk_name"));
            wallet.put("tbk_today_profit", TBK_TODAY_PROFIT);
            wallet.put("tbk_url", req.url("wap/wallet/rebate" + session));
            // The first thing the user still lacks for paying out: a bound phone, then a pay password.
            String phone = me.getString("phone");
            if (phone == null || phone.isEmpty()) {
                wallet.put("tips", "为了账户安全，请先绑定手机号");
                wallet.put("tips_type", 1);
            } else if (me.getString("pay_password") == null) {
                wallet.put("tips", "你还没有支付密码，去设置");
                wallet.put("tips_type", 2);
            }
            return wallet;
        });
        routes.get("wap/wallet/gold-center", req -> {
            JSONObject me = req.user();
            if (me == null) {
                return Reply.needLogin();
            }
            String gold = state.table("base_setting").get(0).getString("gold_name");
            return SettingsRoutes.page(gold + "中心", "<p>我的" + gold + "：" + me.getIntValue("gold") + "个</p><p>1" + gold + " = "
                    + money(0, state.table("wallet_settings").get(0).getIntValue("gold_price"), false) + "元</p>");
        });
        // What gold buys here: the gifts priced in gold.
        routes.get("wap/wallet/gold-store", req -> {
            JSONObject me = req.user();
            if (me == null) {
                return Reply.needLogin();
            }
            String gold = state.table("base_setting").get(0).getString("gold_name");
            StringBuilder b = new StringBuilder("<p>可用" + gold + "：" + me.getIntValue("gold") + "个</p><ul>");
            for (JSONObject gift : state.table("gifts")) {
                if (gift.getIntValue("gold") > 0) {
                    b.append("<li>").append(PostRoutes.esc(gift.getString("name"))).append(" ").append(gift.getIntValue("gold")).append(gold).append("</li>");
                }
            }
            return SettingsRoutes.page(gold + "商城", b.append("</ul>").toString());
        });
        // The user's spending: the gold given away, newest first, above the orders paid (a recharge aside; an order keeps no date), newest first.
        routes.get("wap/wallet/record", req -> {
            JSONObject me = req.user();
            if (me == null) {
                return Reply.needLogin();
            }
            String gold = state.table("base_setting").get(0).getString("gold_name");
            StringBuilder rows = new StringBuilder();
            for (JSONObject order : state.where("pay_orders", "uid", me.getIntValue("uid"))) {
                if (order.getIntValue("paid") == 1 && !"recharge".equals(order.getString("kind"))) {
                    rows.insert(0, "<li>" + PostRoutes.esc(orderTitle(state, order)) + " " + money(0, -order.getIntValue("amount"), true) + "元</li>");
                }
            }
            for (JSONObject log : state.where("asset_logs", "uid", me.getIntValue("uid"))) {
                if (log.getIntValue("type") == 2 && log.getIntValue("amount") < 0) {
                    rows.insert(0, "<li>" + log.getString("date") + " " + PostRoutes.esc(log.getString("title")) + " "
                            + money(2, log.getIntValue("amount"), true) + gold + "</li>");
                }
            }
            return SettingsRoutes.page("消费记录", rows.length() == 0 ? "<p>暂无消费记录</p>" : "<ul>" + rows + "</ul>");
        });
        routes.get("wap/wallet/rebate", req -> req.user() == null ? Reply.needLogin()
                : SettingsRoutes.page(state.table("wallet_settings").get(0).getString("tbk_name") + "收益",
                        "<p>今日预估收益：" + TBK_TODAY_PROFIT + "元</p>"));
    }
}
