package com.pelmevex.app74590.activity.login;

import android.os.Bundle;
import android.widget.TextView;

import com.pelmevex.app74590.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * Fills in the profile of a new account made from a third-party sign-in (extras third_login_*, phone, comeType).
 */
public class ThirdLoginFillUserInfoActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login_step);
        setTitle("完善资料");
        ((TextView) findViewById(R.id.tv_title)).setText(getTitle());
    }
}
