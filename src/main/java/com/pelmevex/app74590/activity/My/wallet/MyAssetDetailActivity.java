package com.pelmevex.app74590.activity.My.wallet;

import android.content.Context;
import android.content.Intent;

import com.pelmevex.app74590.base.PlainScreenActivity;

/**
 * MyAssetDetailActivity in its plainest working form (it opens and shows its title and extras): the
 * asset detail of one kind (0 cash, 1 reward coins, 2 gold); its area fills it in.
 */
public class MyAssetDetailActivity extends PlainScreenActivity {

    public static void navToActivity(Context context, int type, String goldName) {
        context.startActivity(new Intent(context, MyAssetDetailActivity.class)
                .putExtra("type", type)
                .putExtra("gold_name", goldName));
    }
}
