package com.pelmevex.app74590.activity.My;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.My.wallet.WalletFormActivity;

import java.util.HashMap;
import java.util.Map;

import api.LoginApi;
import network.ApiClient;

/**
 * Binds a phone to the account (the wallet's first tip): a code sent to the phone (user/send-sms-code;
 * a phone of another account is refused), then wallet/bind-phone; the wallet reloads (result 109).
 */
public class BindPhoneActivity extends WalletFormActivity {

    @Override
    protected void initForm() {
        form("绑定手机号", "绑定", R.id.et_phone, R.id.et_code, R.id.btn_send_code);
        findViewById(R.id.btn_send_code).setOnClickListener(v -> sendCode());
    }

    /** The text-message type: 0 a phone without an account, 2 the user's own. */
    protected int codeType() {
        return 0;
    }

    private void sendCode() {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", text(R.id.et_phone));
        params.put("type", codeType());
        ask(ApiClient.getInstance().create(LoginApi.class).sendSmsCode(params), data -> state.setText("验证码已发送"));
    }

    @Override
    protected void submit() {
        ask(api().bindPhone(text(R.id.et_phone), text(R.id.et_code)), data -> done());
    }

    protected void done() {
        setResult(109);
        finish();
    }
}
