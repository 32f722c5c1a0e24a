package com.pelmevex.app74590.activity.redpacket;

import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.My.wallet.WalletFormActivity;

import api.RedPacketService;
import network.ApiClient;

/**
 * A red packet's details (the extra "pid", redpacket/detail): its sender, wish, total and how many of
 * its shares are taken, then each taker with the amount taken.
 */
public class RedPacketDetailsActivity extends WalletFormActivity {

    @Override
    protected void initForm() {
        form("红包详情", null);
        ask(ApiClient.getInstance().create(RedPacketService.class).getRedPacketDetail(getIntent().getIntExtra("pid", 0)), data -> {
            info.setText(data.getString("username") + "的红包\n" + data.getString("msg") + "\n共" + data.getString("amount")
                    + "元，已领取" + data.getJSONArray("list").size() + "/" + data.getIntValue("count") + "个");
            ViewGroup form = findViewById(R.id.ll_form);
            for (int i = 0; i < data.getJSONArray("list").size(); i++) {
                JSONObject taker = data.getJSONArray("list").getJSONObject(i);
                TextView row = new TextView(this);
                row.setText(taker.getString("username") + "  " + taker.getString("amount") + "元  " + taker.getString("time"));
                form.addView(row);
            }
        });
    }
}
