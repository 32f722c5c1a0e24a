/*
 * Second step of registration: checks the texted code with the server and, if it is accepted,
 * moves on to the profile form. init reads the phone from the "regist_phone" extra, shows it, and
 * wires the next button to checkCode with the trimmed code. checkCode sends the phone and code to
 * checkSmsCode. On success it opens RegistUserInfoActivity and closes; a rejection shows the
 * server's text, and a failed request shows a generic message.
 */
package com.pelmevex.app74590.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app74590.R;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.HashMap;
import java.util.Map;

import api.LoginApi;
import callback.HttpCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * Registration, second step: the code texted to "regist_phone" is checked by the server, then the
 * form (RegistUserInfoActivity) opens for that phone.
 */
public class RegistFillCodeActivity extends BaseActivity {
    /**
     * Null if the extra is missing; it is still shown and sent as it is.
     */
    private String phone;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_regist_fill_code);
        phone = getIntent().getStringExtra("regist_phone");
        ((TextView) findViewById(R.id.tv_phone)).setText(phone);
        final EditText etCode = findViewById(R.id.et_code);
        // The code is read at tap time and trimmed; an empty code is sent to the server too.
        findViewById(R.id.btn_next).setOnClickListener(v -> checkCode(etCode.getText().toString().trim()));
    }

    private void checkCode(String code) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        ApiClient.getInstance().create(LoginApi.class).checkSmsCode(params).enqueue(new HttpCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> entity) {
                Intent intent = new Intent(RegistFillCodeActivity.this, RegistUserInfoActivity.class);
                // The form expects the phone under a different key than this screen's own extra.
                intent.putExtra("regist_key_phone_number", phone);
                intent.putExtra("canStPrivacy", true);
                startActivity(intent);
                // Finishing removes this step from the back stack, so back from the form skips it.
                finish();
            }

            @Override
            public void onOtherRet(BaseEntity<String> entity, int ret) {
                // Shows the server's message for a rejected code; the user stays on this screen to
                // try again.
                Toast.makeText(RegistFillCodeActivity.this, entity.getText(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable e, int code) {
                Toast.makeText(RegistFillCodeActivity.this, R.string.http_request_failed, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
