/*
 * Finishes sign-up for a user who arrives from a third-party login. The screen prefills a username
 * from the intent, and its finish button sends the username, the password and the third-party
 * identity from the intent extras to LoginApi.register. On success the returned user is stored
 * through AccountUtil, the IM account is fetched, LoginSuccessEvent is posted on the app bus and
 * the screen closes. Any other result shows a toast and leaves the form as it is.
 */
package com.pelmevex.app74590.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.EditText;
import android.widget.Toast;

import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.LoginActivity;
import com.pelmevex.app74590.util.AccountUtil;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

import java.util.HashMap;
import java.util.Map;

import api.LoginApi;
import callback.HttpCallback;
import event.LoginSuccessEvent;
import network.ApiClient;
import retrofit2.Call;

/**
 * Fills in the profile of a new account made from a third-party sign-in (extras third_login_*, phone, comeType):
 * a username (the platform's nickname to start with) and a password, registered (user/register) bound to the
 * third-party account; then the new user is signed in and the login flow closes (LoginSuccessEvent).
 */
public class ThirdLoginFillUserInfoActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_third_login_fill_user_info);
        Intent intent = getIntent();
        String nickname = intent.getStringExtra("third_login_nickname");
        EditText username = findViewById(R.id.et_third_username);
        // Prefers the third-party nickname and falls back to third_login_username when the
        // nickname is null or empty.
        username.setText(TextUtils.isEmpty(nickname) ? intent.getStringExtra("third_login_username") : nickname);
        // Both fields are read and trimmed only when the button is pressed, so leading or trailing
        // spaces never reach the request.
        findViewById(R.id.btn_third_finish).setOnClickListener(v -> register(username.getText().toString().trim(),
                ((EditText) findViewById(R.id.et_third_password)).getText().toString().trim()));
    }

    private void register(String username, String password) {
        Intent intent = getIntent();
        String type = intent.getStringExtra("third_login_type");
        String openId = intent.getStringExtra("third_login_open_id");
        String unionId = intent.getStringExtra("third_login_unionId");
        Map<String, Object> params = new HashMap<>();
        params.put("username", username);
        // The password is sent Base64-encoded, with encode set to 1; Base64.DEFAULT appends a line
        // break to its output, and getBytes uses the platform charset.
        params.put("password", Base64.encodeToString(password.getBytes(), Base64.DEFAULT));
        params.put("encode", 1);
        // A missing or empty gender extra is sent as "0".
        params.put("gender", TextUtils.isEmpty(intent.getStringExtra("third_login_gender")) ? "0" : intent.getStringExtra("third_login_gender"));
        // The phone is sent only when comeType is "phone" and a phone extra exists; in every other
        // case an empty string is sent.
        params.put("phone", "phone".equals(intent.getStringExtra("comeType")) && intent.getStringExtra("phone") != null ? intent.getStringExtra("phone") : "");
        params.put("needBindThird", 1);
        params.put("thirdPartyType", type);
        params.put("openId", openId);
        params.put("unionId", unionId);
        params.put("nickname", intent.getStringExtra("third_login_nickname"));
        params.put("avatar", intent.getStringExtra("third_login_usericon"));
        ApiClient.getInstance().create(LoginApi.class).register(params).enqueue(new HttpCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onSuc(BaseEntity<UserDataEntity> entity) {
                // The third-party binding, the login info and the user data are all saved before
                // the IM account is fetched, LoginSuccessEvent is posted and the screen closes.
                UserDataEntity user = entity.getData();
                AccountUtil.saveThirdLoginInfo(user, type, openId, unionId);
                AccountUtil.saveLoginInfo(type, user.getUser_id());
                AccountUtil.updateUserData(user);
                LoginActivity.getImAccount(false, user.getUser_id());
                MyApplication.getBus().post(new LoginSuccessEvent());
                finish();
            }

            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> entity, int ret) {
                // A refusal from the server shows the server's own text, and the form stays open
                // for another try.
                Toast.makeText(mContext, entity.getText(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable e, int code) {
                Toast.makeText(mContext, R.string.http_request_failed, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
