package com.pelmevex.app74590.activity.basefunction;

import android.content.Intent;
import android.os.Bundle;

import com.pelmevex.app74590.R;
import com.qianfanyun.base.base.BaseActivity;

import config.DebugConfig;

/**
 * The basic-function main screen: the app without the services that need privacy consent. Its
 * button leaves the mode and goes back through the launcher (the start page) (which asks for consent again).
 */
public class BaseFunctionActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_base_function);
        findViewById(R.id.btn_use_full_function).setOnClickListener(v -> {
            DebugConfig.useBaseFunctionMode = false;
            Intent start = getPackageManager().getLaunchIntentForPackage(getPackageName());
            if (start != null) {
                startActivity(start);
            }
            finish();
        });
    }
}
