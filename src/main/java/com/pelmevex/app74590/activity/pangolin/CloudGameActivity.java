package com.pelmevex.app74590.activity.pangolin;

import com.pelmevex.app74590.base.PlainScreenActivity;

/**
 * CloudGameActivity in its plainest working form (it opens and shows its title and extras); its area fills it in.
 */
public class CloudGameActivity extends PlainScreenActivity {

    /** The notice that the content comes from a third party, shown once. */
    public static void showDisclaimer(android.content.Context context) {
        android.content.SharedPreferences prefs = context.getSharedPreferences("content_disclaimer", android.content.Context.MODE_PRIVATE);
        if (!prefs.getBoolean("CloudGameActivity", false)) {
            prefs.edit().putBoolean("CloudGameActivity", true).apply();
            android.widget.Toast.makeText(context, com.pelmevex.app74590.R.string.content_disclaimer, android.widget.Toast.LENGTH_LONG).show();
        }
    }
}
