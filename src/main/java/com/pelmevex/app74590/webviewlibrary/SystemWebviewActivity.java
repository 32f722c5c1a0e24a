/*
 * Opens a page in the system WebView: jump puts the url, title and source into the intent and
 * starts this screen, and init reads the url and title back. The title bar shows the caller's
 * title when it is given. When it is not, the page's own title fills the bar after each page
 * finishes loading.
 */
package com.pelmevex.app74590.webviewlibrary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.pelmevex.app74590.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * The app's plain web screen (the system WebView): opened through jump with the page's url and
 * title; shows the page, and its own title when the caller gives none.
 */
public class SystemWebviewActivity extends BaseActivity {
    public String url;

    public static void jump(Context context, String url, String title, boolean hideTitle, boolean fullScreen,
            boolean showShare, int requestCode, boolean fromPush, String source) {
        Intent intent = new Intent(context, SystemWebviewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("source", source);
        // Starting an activity from a context that is not an Activity, such as a service or the
        // application, needs FLAG_ACTIVITY_NEW_TASK. Without it, startActivity fails.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_system_webview);
        url = getIntent().getStringExtra("url");
        TextView title = findViewById(R.id.tv_title);
        WebView webView = findViewById(R.id.webview);
        String given = getIntent().getStringExtra("title");
        // A null or empty title leaves the layout's text in place until a page finishes loading.
        if (!TextUtils.isEmpty(given)) {
            title.setText(given);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                // This runs after every finished load, so following links keeps updating the bar.
                // It never overrides a title the caller passed.
                if (TextUtils.isEmpty(given) && !TextUtils.isEmpty(view.getTitle())) {
                    title.setText(view.getTitle());
                }
            }
        });
        findViewById(R.id.rl_finish).setOnClickListener(v -> finish());
        // With no url extra nothing is loaded, and the screen stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
