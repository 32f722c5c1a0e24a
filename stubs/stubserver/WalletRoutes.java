package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The wallet area: the signed-in user's balances as the wallet page shows them, and the red packets
 * that users shared with each other (wallet.json's "red_packets": from_uid sent amount cents to uid).
 */
public final class WalletRoutes implements Routes.Area {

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
                row.put("title", (received ? "来自 " : "发给 ") + (other == null ? "?" : other.getString("username")));
                row.put("amount", String.format("%.2f元", p.getIntValue("amount") / 100.0));
                row.put("time", p.getString("time"));
                rows.add(0, row);
            }
            JSONObject page = new JSONObject(true);
            page.put("list", State.page(rows, req.intParam("page", 1), 10));
            return page;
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
    }
}
