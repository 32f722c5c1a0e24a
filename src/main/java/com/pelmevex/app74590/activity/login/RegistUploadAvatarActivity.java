package com.pelmevex.app74590.activity.login;

import android.os.Bundle;
import android.widget.TextView;

import com.pelmevex.app74590.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * The last step of registration (the avatar). Opened with the chosen gender (regist_key_gender).
 */
public class RegistUploadAvatarActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login_step);
        setTitle("上传头像");
        ((TextView) findViewById(R.id.tv_title)).setText(getTitle());
    }
}
