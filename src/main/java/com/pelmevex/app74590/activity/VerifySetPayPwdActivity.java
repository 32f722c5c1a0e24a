package com.pelmevex.app74590.activity;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.My.BindPhoneActivity;

/**
 * Sets the pay password that the wallet's tip asks for: the bound phone verified by a code sent to it,
 * then the six digits twice (wallet/set-pay-password); the wallet reloads (result 109).
 */
public class VerifySetPayPwdActivity extends BindPhoneActivity {

    @Override
    protected void initForm() {
        super.initForm();
        form("设置支付密码", "确定", R.id.et_password, R.id.et_password_again);
    }

    @Override
    protected int codeType() {
        return 2;
    }

    @Override
    protected void submit() {
        if (!text(R.id.et_password).equals(text(R.id.et_password_again))) {
            state.setText("两次输入的密码不一致");
            return;
        }
        ask(api().setPayPassword(text(R.id.et_phone), text(R.id.et_code), text(R.id.et_password)), data -> done());
    }
}
