package com.pelmevex.app74590.webviewlibrary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelmevex.app74590.base.PlainScreenActivity;

/**
 * SystemWebviewActivity in its plainest working form: opened through jump with the page's url
 * and title (shown with its other extras); its area fills in the web view.
 */
public class SystemWebviewActivity extends PlainScreenActivity {
    public String url;

    public static void jump(Context context, String url, String title, boolean hideTitle, boolean fullScreen,
            boolean showShare, int requestCode, boolean fromPush, String source) {
        Intent intent = new Intent(context, SystemWebviewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("source", source);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        url = getIntent().getStringExtra("url");
    }
}
