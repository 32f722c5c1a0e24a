/*
 * Builds one row for each show_range entry in the publish settings held by
 * ForumPublishDataManager, and puts a check on the row whose type matches the show_range extra.
 * Tapping a row passes that entry's type to the static callback set by navToActivity, then closes
 * the screen. The back button closes the screen without calling back.
 */
package com.pelmevex.app74590.newforum.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.newforum.utils.ForumPublishDataManager;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.forum.newforum.ShowRangeBean;

import callback.MapAddressCallback;

/** Picks who may see a post: one row per choice of the board's publish settings; the type picked goes to the callback. */
public class ChooseWatchLimitsActivity extends BaseActivity {
    /**
     * Static so the Intent need not carry it; each navToActivity replaces the one set before.
     */
    static MapAddressCallback<String> callback;

    public static void navToActivity(Activity activity, String showRange, MapAddressCallback<String> rangeCallback) {
        callback = rangeCallback;
        Intent intent = new Intent(activity, ChooseWatchLimitsActivity.class);
        intent.putExtra("show_range", showRange);
        activity.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_choose_watch_limits);
        ((TextView) findViewById(R.id.tv_title)).setText("谁可以看");
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        LinearLayout list = findViewById(R.id.ll_ranges);
        String current = getIntent().getStringExtra("show_range");
        // The publish settings must already be loaded, because publishInitConfig and its list are
        // read with no null check.
        for (ShowRangeBean bean : ForumPublishDataManager.getInstance().publishInitConfig.show_range) {
            TextView row = (TextView) LayoutInflater.from(this).inflate(R.layout.item_watch_limit, list, false);
            // A null extra marks no row, because equals is called on the entry's type. For
            // example, a current value of "2" adds the check to the row whose type is "2".
            row.setText(bean.type.equals(current) ? bean.name + "  ✓" : bean.name);
            row.setOnClickListener(v -> {
                if (callback != null) {
                    callback.getData(bean.type);
                }
                finish();
            });
            list.addView(row);
        }
    }
}
