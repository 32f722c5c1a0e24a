/*
 * Hosts a CustomWebview built in code, fed by the url and title extras, with a progress bar and
 * title that follow the page. Cookies are synced for the url before the builder is applied and the
 * page loads. The back button steps through the page's history before leaving, while close,
 * refresh and share act at once. onDestroy tears the web view down before the activity goes.
 */
package com.pelmevex.app74590.webviewlibrary;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.js.system.SystemCookieUtil;
import com.qianfanyun.base.base.BaseActivity;
import com.wangjing.qfwebview.custom.CustomWebview;

import butterknife.BindView;
import butterknife.ButterKnife;
import sysweb.WebChromeCallback;
import webview.WebviewBuilder;

/**
 * The app's web page screen: the page at the "url" extra, its title (the "title" extra, else the page's),
 * back (within the page first), close, refresh and share (the link, through the system's share sheet).
 */
public class X5WebviewActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.rel_root)
    LinearLayout rel_root;
    @BindView(R.id.icon_share)
    RelativeLayout icon_share;
    @BindView(R.id.imv_close)
    ImageButton imv_close;
    @BindView(R.id.rel_top_refresh)
    RelativeLayout rel_top_refresh;

    public String url = "";
    protected CustomWebview webview;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_x5webview);
        ButterKnife.bind(this);
        // A missing url extra becomes "", so loadUrl and the share text never get null.
        url = getIntent().getStringExtra("url") == null ? "" : getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        // The web view is built here and added to web_layout at MATCH_PARENT (-1) in both
        // directions. It is created, not inflated, so it exists only after this line runs.
        webview = new CustomWebview(this);
        ((FrameLayout) findViewById(R.id.web_layout)).addView(webview, new FrameLayout.LayoutParams(-1, -1));
        // This is called before loadUrl, so whatever it sets is already in place for the first
        // request.
        SystemCookieUtil.syncBBSCookie(this, url);
        webview.setWebviewBuilderWithBuild(new WebviewBuilder().setJavaScriptEnabled(true).setDomStorageEnabled(true)
                .setChromeCallback(new WebChromeCallback() {
                    @Override
                    public void onProgressChanged(int newProgress) {
                        progressbar.setProgress(newProgress);
                        // The bar hides only at 100. For example, a progress of 40 keeps it
                        // visible, and a later reload shows it again.
                        progressbar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onReceivedTitle(String pageTitle) {
                        // The page's title is used only when the caller gave none, so a passed
                        // title stays fixed.
                        if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(pageTitle)) {
                            tv_title.setText(pageTitle);
                        }
                    }
                }));
        // The share button shows unless the intent sets hide_share to true.
        icon_share.setVisibility(getIntent().getBooleanExtra("hide_share", false) ? View.GONE : View.VISIBLE);
        // This goes through onBackPressed, so it steps back in the page's history first. imv_close
        // finishes at once.
        rl_finish.setOnClickListener(v -> onBackPressed());
        imv_close.setOnClickListener(v -> finish());
        rel_top_refresh.setOnClickListener(v -> webview.reload());
        icon_share.setOnClickListener(v -> {
            // The shared text is the url from the intent. It stays the same after in-page
            // navigation, because the url field is not updated. The chooser's title is whatever
            // the bar shows now.
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url);
            startActivity(Intent.createChooser(send, tv_title.getText()));
        });
        webview.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // The null check covers a back press before init has built the web view.
        if (webview != null && webview.canGoBack()) {
            webview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webview != null) {
            // The web view is destroyed before super.onDestroy, while the activity still exists.
            webview.destroyWebview();
        }
        super.onDestroy();
    }
}
