package com.pelmevex.app74590.activity;

import android.content.Intent;
import android.os.Bundle;

import com.pelmevex.app74590.MainTabActivity;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.basefunction.BaseFunctionActivity;
import com.pelmevex.app74590.wedgit.dialog.PrivacyDialog;
import com.qianfanyun.base.base.BaseActivity;

import config.AppSettings;
import config.DebugConfig;
import preference.PreferenceHelper;

/**
 * The launcher (start page). On a run without privacy consent it shows PrivacyDialog: allow
 * stores the consent (the "checkIsAgreePrivacyPolicy" preference that MyApplication reads) and
 * runs the late init; the basic-mode button opens the basic-function screen. With consent it goes
 * on: to the basic-function screen when that mode is on, to the guide on the first launch, else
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
        markConfigLoaded();
        if (updateConfig || againOpenAd) {
            // the screen below stays: the config is refreshed (or the ad shown) and this page closes
            finish();
            return;
        }
        // MyApplication reads the stored consent into AppSettings.isAgreePrivacy on each start
        if (AppSettings.isAgreePrivacy || PreferenceHelper.getInstance().getBoolean("checkIsAgreePrivacyPolicy", false)) {
            goOn();
        } else {
            showPrivacyDialog();
        }
    }

    private void showPrivacyDialog() {
        privacyDialog = new PrivacyDialog(this);
        privacyDialog.getPositiveButton().setOnClickListener(v -> {
            PreferenceHelper.getInstance().putBoolean("checkIsAgreePrivacyPolicy", true);
            AppSettings.isAgreePrivacy = true;
            runLateInit();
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

    /**
     * MyApplication's lateInit (the services that wait for consent). MyApplication is found by name:
     * it comes into the build after this screen (README), and the application is a plain one till then.
     */
    private void runLateInit() {
        try {
            getApplication().getClass().getMethod("lateInit").invoke(getApplication());
        } catch (ReflectiveOperationException e) {
            // a plain application has no late init
        }
    }

    /** Tells MyApplication that the config was (re)loaded now: it reloads it through this page after three hours. */
    private void markConfigLoaded() {
        try {
            Class<?> app = getApplication().getClass();
            app.getField("mIsConfigFirstConfig").setBoolean(null, false);
            app.getField("mConfigLastUpdateTime").setLong(null, System.currentTimeMillis());
        } catch (ReflectiveOperationException e) {
            // a plain application keeps no config time
        }
    }

    public PrivacyDialog getPrivacyDialog() {
        return privacyDialog;
    }

    private void goOn() {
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
