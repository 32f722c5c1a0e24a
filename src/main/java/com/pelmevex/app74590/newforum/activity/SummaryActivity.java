/*
 * Edits a post summary and returns it through a callback. Companion.navToActivity keeps the
 * callback in a static field and passes the earlier summary in the Intent. init shows that text in
 * the edit box. Back closes the screen without calling the callback; done trims the text, passes
 * it on, and closes.
 */
package com.pelmevex.app74590.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmevex.app74590.R;
import com.qianfanyun.base.base.BaseActivity;

import callback.MapAddressCallback;

/** Writes the summary of a post: the text typed goes to the caller's callback on "完成". */
public class SummaryActivity extends BaseActivity {
    /**
     * The single Companion instance lets callers write
     * SummaryActivity.Instance.navToActivity(...).
     */
    public static final Companion Instance = new Companion();

    /**
     * Each navToActivity call overwrites this, so the last caller gets the result.
     */
    static MapAddressCallback<String> callback;

    public static class Companion {
        public void navToActivity(Context context, boolean hasSummary, String summary, MapAddressCallback<String> summaryCallback) {
            callback = summaryCallback;
            Intent intent = new Intent(context, SummaryActivity.class);
            intent.putExtra("has_summary", hasSummary);
            intent.putExtra("summary", summary);
            context.startActivity(intent);
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forum_summary);
        ((TextView) findViewById(R.id.tv_title)).setText("摘要");
        EditText summary = findViewById(R.id.et_summary);
        summary.setText(getIntent().getStringExtra("summary"));
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_done).setOnClickListener(v -> {
            if (callback != null) {
                // Leading and trailing whitespace is dropped, so a box holding only spaces reports
                // an empty string.
                callback.getData(summary.getText().toString().trim());
            }
            finish();
        });
    }
}
