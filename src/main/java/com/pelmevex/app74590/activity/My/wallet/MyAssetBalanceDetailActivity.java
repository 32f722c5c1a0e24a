package com.pelmevex.app74590.activity.My.wallet;

/**
 * One record of an asset (the extra "asset_detail_id", wallet/asset-detail): what it was, the change,
 * the balance after it and its time.
 */
public class MyAssetBalanceDetailActivity extends WalletFormActivity {

    @Override
    protected void initForm() {
        form("明细详情", null);
        ask(api().getAssetDetail(getIntent().getIntExtra("asset_detail_id", 0)), data -> info.setText(
                data.getString("title") + "\n" + data.getString("asset") + " " + data.getString("amount")
                        + "\n余额 " + data.getString("balance") + "\n" + data.getString("date")));
    }
}
