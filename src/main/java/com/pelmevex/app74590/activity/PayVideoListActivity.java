package com.pelmevex.app74590.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.pelmevex.app74590.base.PlainScreenActivity;

/**
 * PayVideoListActivity in its plainest working form (it opens and shows its title and extras); its area
 * fills it in.
 */
public class PayVideoListActivity extends PlainScreenActivity {
    public static void naveToActivity(Context context) {
        Intent intent = new Intent(context, PayVideoListActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
