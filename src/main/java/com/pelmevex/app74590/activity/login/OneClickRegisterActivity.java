package com.pelmevex.app74590.activity.login;

import android.os.Bundle;
import android.widget.TextView;

import com.pelmevex.app74590.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * Registration through the phone carrier's one-click service (offered only where one-click login is available).
 */
public class OneClickRegisterActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login_step);
        setTitle("一键注册");
        ((TextView) findViewById(R.id.tv_title)).setText(getTitle());
    }
}
