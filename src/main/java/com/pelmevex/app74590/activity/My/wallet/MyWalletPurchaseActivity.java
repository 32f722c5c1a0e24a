package com.pelmevex.app74590.activity.My.wallet;

import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app74590.R;
import com.qianfanyun.base.entity.BaseEntity;

import config.AppSettings;
import retrofit2.Call;

/**
 * Buys gold: an order of the count typed (wallet/buy-gold, at the site's price), paid in PayActivity
 * through the payment service; the gold grows once the order is paid.
 */
public class MyWalletPurchaseActivity extends MyWalletRechargeActivity {

    @Override
    protected void initForm() {
        form("购买" + AppSettings.getInstance().getGoldName(), "购买", R.id.et_amount);
        ((EditText) findViewById(R.id.et_amount)).setHint("请输入购买数量");
    }

    @Override
    protected Call<BaseEntity<JSONObject>> order(String gold) {
        return api().buyGold(gold);
    }
}
