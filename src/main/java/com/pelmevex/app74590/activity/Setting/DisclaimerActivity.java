/*
 * Shows disclaimer text read from an app asset in a TextView; the toolbar back button and the
 * system back key both close the screen. All setup happens in init, and initData does nothing.
 */
package com.pelmevex.app74590.activity.Setting;

import android.os.Build;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app74590.R;
import com.qianfanyun.base.base.BaseActivity;
import com.pelmevex.app74590.util.AssetFileUtil;

/**
 * <b>Package:</b> com.pelmevex.app74590.activity.Setting <br>
 */
public class DisclaimerActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_disclaimer)
    TextView tvDisclaimer;

    @Override
    protected void init(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because binding looks the views up in
        // the content view.
        setContentView(R.layout.activity_disclaimer);
        setSlidrCanBack();
        ButterKnife.bind(this);
        toolbar.setContentInsetsAbsolute(0, 0);
        String disclaimer = AssetFileUtil.readText(DisclaimerActivity.this, "mianzeshenming.html");
        // Only text containing the substring "html" is parsed as markup; anything else is shown
        // literally, so tags in a file without that substring would appear as raw text.
        if(disclaimer.contains("html")) {
            // Android N and later take a flags argument; below that level the one-argument form is
            // used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvDisclaimer.setText(Html.fromHtml(disclaimer, Html.FROM_HTML_MODE_COMPACT));
            } else {
                tvDisclaimer.setText(Html.fromHtml(disclaimer));
            }
        } else {
            tvDisclaimer.setText(disclaimer);
        }
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void initData() {

    }
}
