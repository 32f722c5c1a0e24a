package com.pelmevex.app74590;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.util.NightModeUtil;

/**
 * The main screen: the bottom tabs with one module fragment each.
 */
public class MainTabActivity extends BaseActivity {
    private View shadow;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main_tab);
        shadow = findViewById(R.id.v_tab_shadow);
        applyNewMode(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        applyNewMode(intent);
    }

    /** A restart asked by the colour-mode screen (DarkThemeActivity) keeps and applies its new_mode. */
    private void applyNewMode(Intent intent) {
        if (intent.getBooleanExtra("restart", false) && intent.hasExtra("new_mode")) {
            NightModeUtil.setNightMode(intent.getIntExtra("new_mode", NightModeUtil.getNightMode()));
        }
    }

    /** Shows the line above the bottom tabs. */
    public void showshawdon() {
        shadow.setVisibility(View.VISIBLE);
    }
}
