/*
 * Settings screen listing legal and privacy pages. initViews finds each row, sends all their
 * clicks to this activity's onClick, and shows the credentials row only when credential images
 * exist. onClick switches on the clicked view's id. The back row, agreement and privacy rows go to
 * helper methods, three rows open a web view on a bundled asset or a server page, and the
 * credentials row opens its own activity.
 */
package com.pelmevex.app74590.activity.Setting;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.base.retrofit.HostManager;
import com.pelmevex.app74590.util.IntentHelper;
import com.pelmevex.app74590.webviewlibrary.SystemWebviewActivity;
import com.qianfanyun.base.base.BaseActivity;

import config.AppConfig;

import config.AppSettings;

public class ExplainActivity extends BaseActivity implements View.OnClickListener {
  public RelativeLayout xieyiLayout;
  public RelativeLayout yinsiLayout;
  public Toolbar toolbar;
  public RelativeLayout finishLayout;
  public RelativeLayout credentialsLayout;
  //个人信息收集清单
  public RelativeLayout appCollectLayout;
  //申请权限说明
  public RelativeLayout permissionDesLayout;
  //第三方SDK收集情况
  public RelativeLayout sdkCollectLayout;

  @Override
  public void init(Bundle savedInstanceState) {
    // The layout must be set before initViews, since each findViewById looks inside it.
    setContentView(R.layout.activity_explain);
    initViews();
  }

  public final void initViews() {
    finishLayout = (RelativeLayout) findViewById(R.id.rl_finish);
    toolbar = (Toolbar) findViewById(R.id.tool_bar);
    xieyiLayout = (RelativeLayout) findViewById(R.id.explain_xieyi);
    yinsiLayout = (RelativeLayout) findViewById(R.id.explain_yinsi);
    credentialsLayout = (RelativeLayout) findViewById(R.id.explain_credentials);
    appCollectLayout = (RelativeLayout) findViewById(R.id.setting_app_collect_info);
    permissionDesLayout = (RelativeLayout) findViewById(R.id.setting_permission_des);
    sdkCollectLayout = (RelativeLayout) findViewById(R.id.setting_sdk_collect_info);
    finishLayout.setOnClickListener(this);
    xieyiLayout.setOnClickListener(this);
    yinsiLayout.setOnClickListener(this);
    credentialsLayout.setOnClickListener(this);
    appCollectLayout.setOnClickListener(this);
    permissionDesLayout.setOnClickListener(this);
    sdkCollectLayout.setOnClickListener(this);
    // A null list and an empty list both hide the row, and the null check keeps size() from being
    // called on null.
    if (AppSettings.getInstance().getCredentialImages() != null && AppSettings.getInstance().getCredentialImages().size() > 0) {
      credentialsLayout.setVisibility(View.VISIBLE);
    } else {
      credentialsLayout.setVisibility(View.GONE);
    }
  }

  @Override
  public void setAppTheme() {

  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.rl_finish:
        onBackPressed();
        break;
      case R.id.explain_xieyi:
        IntentHelper.openServiceProvision(this);
        break;
      case R.id.explain_yinsi:
        IntentHelper.openPrivacyPolicy(this);
        break;
      case R.id.setting_app_collect_info:
        // Same arguments as the other web view rows; only the address differs.
        SystemWebviewActivity.jump(this, "file:///android_asset/appprivacylist.html", "", false, false, true, 0, false, "");
        break;
      case R.id.setting_sdk_collect_info:
        // The third-party SDK page is served from the current host, so its address follows
        // HostManager.HOST rather than a bundled file.
        SystemWebviewActivity.jump(this, HostManager.HOST + "wap/download/third-party-sdk-instruction", "", false, false, true, 0, false, "");
        break;
      case R.id.setting_permission_des:
        // The default asset applies to every variant except 35 and 4880, which each have their own
        // page; the switch has no default branch, so any other variant keeps this value.
        String url = "file:///android_asset/apppermissiondes.html";
        switch (AppConfig.variant) {
          case 35:
            url =  "file:///android_asset/apppermissiondes_35.html";
            break;
          case 4880:
            url =  "file:///android_asset/apppermissiondes_4880.html";
            break;
        }
        SystemWebviewActivity.jump(this, url, "", false, false, true, 0, false, "");
        break;
      case R.id.explain_credentials:
        CredentialsImageActivity.naveToActivity(this);
        break;
    }
  }
}
