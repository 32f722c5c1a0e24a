package com.pelmevex.app74590.activity;

import android.content.Intent;
import android.os.Bundle;

import com.pelmevex.app74590.MainTabActivity;
import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.basefunction.BaseFunctionActivity;
import com.pelmevex.app74590.wedgit.dialog.PrivacyDialog;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.skinlibrary.ConfigProvider;

import config.AppSettings;
import config.DebugConfig;
import preference.PreferenceHelper;

/**
 * The launcher (start page). On a run without privacy consent it shows PrivacyDialog: allow
 * stores the consent (the "checkIsAgreePrivacyPolicy" preference that MyApplication reads) and
 * runs the late init; the basic-mode button opens the basic-function screen. With consent it goes
 * on, once the site's base settings (config/base-setting) are loaded: to the basic-function screen when that mode is on, to the guide on the first launch, else
 * to MainTabActivity. MyApplication reopens it with "update_config" (config older than three
 * hours) and "again_open_ad" (full-screen ad on return).
 */
public class StartActivity extends BaseActivity {
    public static final String KEY_GUIDE_SHOWN = "guide_shown";
    private PrivacyDialog privacyDialog;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_start);
        boolean updateConfig = getIntent().getBooleanExtra("update_config", false);
        boolean againOpenAd = getIntent().getBooleanExtra("again_open_ad", false);
        MyApplication.mIsConfigFirstConfig = false;
        MyApplication.mConfigLastUpdateTime = System.currentTimeMillis();
        if (updateConfig) {
            ConfigProvider.reload(this);
        }
        if (updateConfig || againOpenAd) {
            // the screen below stays: the config is refreshed and this page closes (MyApplication sends
            // again_open_ad only for a stored "start_ad", which no code of this build stores)
            finish();
            return;
        }
        if (AppSettings.isAgreePrivacy) {
            goOn();
        } else {
            showPrivacyDialog();
        }
    }

    private void showPrivacyDialog() {
        AppSettings.getInstance().addSettingListener(loaded -> {
        });
        privacyDialog = new PrivacyDialog(this);
        privacyDialog.getPositiveButton().setOnClickListener(v -> {
            PreferenceHelper.getInstance().putBoolean("checkIsAgreePrivacyPolicy", true);
            AppSettings.isAgreePrivacy = true;
            ((MyApplication) getApplication()).lateInit();
            privacyDialog.dismiss();
            goOn();
        });
        privacyDialog.getNegativeButton().setOnClickListener(v -> {
            // no consent: only the basic functions, and the dialog comes again on the next start
            privacyDialog.dismiss();
            DebugConfig.useBaseFunctionMode = true;
            startActivity(new Intent(this, BaseFunctionActivity.class));
            finish();
        });
        privacyDialog.showDialog();
    }

    public PrivacyDialog getPrivacyDialog() {
        return privacyDialog;
    }

    /** The base settings are loaded first: the screens read them from their start. */
    private void goOn() {
        AppSettings.getInstance().addSettingListener(loaded -> startNext());
    }

    private void startNext() {
        Class<?> next;
        if (DebugConfig.useBaseFunctionMode) {
            next = BaseFunctionActivity.class;
        } else if (!PreferenceHelper.getInstance().getBoolean(KEY_GUIDE_SHOWN, false)) {
            PreferenceHelper.getInstance().putBoolean(KEY_GUIDE_SHOWN, true);
            next = GuideActivity.class;
        } else {
            next = MainTabActivity.class;
        }
        startActivity(new Intent(this, next));
        finish();
    }
}
