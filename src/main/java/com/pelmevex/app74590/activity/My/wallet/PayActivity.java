package com.pelmevex.app74590.activity.My.wallet;

import android.view.ViewGroup;
import android.widget.Button;

import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.bus.event.PaymentEvent;

import billing.PayClient;

/**
 * Pays an order (the extra "pay_info": its order id) through the payment service: the order and its
 * amount (pay/order) beside 支付. A paid order is made known to the server, and the result goes out as
 * a PaymentEvent (9000 paid). An unpaid answer leaves the screen open.
 */
public class PayActivity extends WalletFormActivity {
    private int orderId;

    @Override
    protected void initForm() {
        form("支付", null);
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
        ((ViewGroup) findViewById(R.id.ll_form)).addView(pay, 1);
        ask(api().getOrder(orderId), data -> info.setText(data.getString("title") + "  " + data.getString("amount") + "元"));
    }

    private void pay() {
        final int code = PayClient.pay(orderId);
        if (code != PayClient.PAID) {
            state.setText("支付未完成");
            MyApplication.getBus().post(new PaymentEvent(code, orderId));
            return;
        }
        ask(api().notifyPaid(orderId), data -> {
            MyApplication.getBus().post(new PaymentEvent(code, orderId));
            finish();
        });
    }
}
