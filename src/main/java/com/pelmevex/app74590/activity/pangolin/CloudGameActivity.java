package com.pelmevex.app74590.activity.pangolin;

import android.os.Bundle;
import android.widget.TextView;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.base.PlainScreenActivity;

/**
 * Stand-in for the Pangolin (CSJ) content SDK's cloud games (the games run on ByteDance's servers, which
 * can't be had): a plain screen that says so and shows what it was given ("history" 1 the played games, 0 the
 * hot games with their "show_type").
 */
public class CloudGameActivity extends PlainScreenActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        ((TextView) findViewById(R.id.tv_plain_title)).setText(R.string.content_game_title);
    }

    /** The notice that the content comes from a third party, shown once. */
    public static void showDisclaimer(android.content.Context context) {
        android.content.SharedPreferences prefs = context.getSharedPreferences("content_disclaimer", android.content.Context.MODE_PRIVATE);
        if (!prefs.getBoolean("CloudGameActivity", false)) {
            prefs.edit().putBoolean("CloudGameActivity", true).apply();
            android.widget.Toast.makeText(context, com.pelmevex.app74590.R.string.content_disclaimer, android.widget.Toast.LENGTH_LONG).show();
        }
    }
}
