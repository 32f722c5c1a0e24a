package com.pelmevex.app74590.activity.My.wallet;

import com.pelmevex.app74590.base.PlainScreenActivity;

/**
 * MyAssetBalanceDetailActivity in its plainest working form (it opens and shows its title and extras):
 * one record of an asset (the extra "asset_detail_id").
 */
public class MyAssetBalanceDetailActivity extends PlainScreenActivity {
}
