package com.pelmevex.app74590.activity.My.wallet;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.base.PlainScreenActivity;
import com.pelmevex.app74590.bus.event.PaymentEvent;
import com.qianfanyun.base.entity.BaseEntity;

import api.WalletApi;
import billing.PayClient;
import callback.HttpCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * Pays an order (the extra "pay_info": its order id) through the payment service; a paid order is
 * made known to the server, and the result goes out as a PaymentEvent (9000 paid). An unpaid answer
 * leaves the screen open.
 */
public class PayActivity extends PlainScreenActivity {
    private int orderId;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        Object payInfo = getIntent().getExtras() == null ? null : getIntent().getExtras().get("pay_info");
        try {
            orderId = payInfo == null ? 0 : Integer.parseInt(String.valueOf(payInfo));
        } catch (NumberFormatException e) {
            orderId = 0;
        }
        Button pay = new Button(this);
        pay.setId(R.id.btn_pay);
        pay.setText("支付");
        pay.setOnClickListener(v -> pay());
        ((ViewGroup) findViewById(R.id.tv_plain_extras).getParent()).addView(pay);
    }

    private void pay() {
        final int code = PayClient.pay(orderId);
        if (code != PayClient.PAID) {
            Toast.makeText(this, "支付未完成", Toast.LENGTH_SHORT).show();
            MyApplication.getBus().post(new PaymentEvent(code, orderId));
            return;
        }
        ApiClient.getInstance().create(WalletApi.class).notifyPaid(orderId).enqueue(new HttpCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> response) {
                MyApplication.getBus().post(new PaymentEvent(code, orderId));
                finish();
            }

            @Override
            public void onOtherRet(BaseEntity<Void> response, int ret) {
                Toast.makeText(PayActivity.this, response.getText(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable e, int code) {
                Toast.makeText(PayActivity.this, "支付结果未能送达", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
