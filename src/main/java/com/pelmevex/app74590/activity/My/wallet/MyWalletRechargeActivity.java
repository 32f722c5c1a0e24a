package com.pelmevex.app74590.activity.My.wallet;

import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app74590.R;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;

/**
 * Recharges the wallet's cash: an order of the amount typed (wallet/recharge), paid in PayActivity
 * through the payment service; the cash grows once the order is paid.
 */
public class MyWalletRechargeActivity extends WalletFormActivity {

    @Override
    protected void initForm() {
        form("充值", "充值", R.id.et_amount);
        ((EditText) findViewById(R.id.et_amount)).setHint("请输入充值金额（元）");
    }

    protected Call<BaseEntity<JSONObject>> order(String amount) {
        return api().recharge(amount);
    }

    @Override
    protected void submit() {
        ask(order(text(R.id.et_amount)), data -> {
            state.setText("待支付");
            startActivity(new Intent(this, PayActivity.class).putExtra("pay_info", data.getIntValue("order_id")));
        });
    }
}
