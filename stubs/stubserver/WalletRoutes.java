package stubserver;

import com.alibaba.fastjson.JSONObject;

/**
 * The wallet area: the signed-in user's balances as the wallet page shows them.
 */
public final class WalletRoutes implements Routes.Area {

    @Override
    public void register(Routes routes, State state) {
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
