package com.pelmevex.app74590.base;

import android.os.Bundle;
import android.widget.TextView;

import com.pelmevex.app74590.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * The screen of an outside service or device that this build has not (a map, a player, a call): a stand-in
 * that shows its title and what its caller gave it, in words.
 */
public abstract class StandInActivity extends BaseActivity {

    protected abstract String title();

    /** What the caller gave, as the screen shows it. */
    protected abstract String given();

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_stand_in);
        ((TextView) findViewById(R.id.tv_screen_title)).setText(title());
        findViewById(R.id.tv_screen_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_stand_in_text)).setText(given());
    }
}
