package com.pelmevex.app74590.activity.My.wallet;

import android.widget.EditText;

import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.R;

import event.PayRefreshEvent;

/**
 * Withdraws cash (wallet/withdraw) within the cash balance that the wallet hands in ("withdrawal_number");
 * the server refuses more. Once done the wallet shows the new balance (PayRefreshEvent).
 */
public class MyWalletWithdrawalActivity extends WalletFormActivity {

    @Override
    protected void initForm() {
        form("提现", "提现", R.id.et_amount);
        info.setText("可提现余额 " + getIntent().getStringExtra("withdrawal_number") + "元");
        ((EditText) findViewById(R.id.et_amount)).setHint("请输入提现金额（元）");
    }

    @Override
    protected void submit() {
        ask(api().withdraw(text(R.id.et_amount)), data -> {
            MyApplication.getBus().post(new PayRefreshEvent());
            finish();
        });
    }
}
