package com.pelmevex.app74590;

import android.os.Bundle;
import android.view.View;

import com.qianfanyun.base.base.BaseActivity;

/**
 * The main screen: the bottom tabs with one module fragment each.
 */
public class MainTabActivity extends BaseActivity {
    private View shadow;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main_tab);
        shadow = findViewById(R.id.v_tab_shadow);
    }

    /** Shows the line above the bottom tabs. */
    public void showshawdon() {
        shadow.setVisibility(View.VISIBLE);
    }
}
