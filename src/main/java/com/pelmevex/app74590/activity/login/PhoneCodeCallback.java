/*
 * Handles the reply to the send-code request that ThirdLoginBindPhoneActivity.requestSendSms
 * enqueues, and writes results straight into that activity's package-visible fields and views.
 * isSmsRequest is true when sendSmsDirectly sent the request and false when sendWithImageCode did.
 * Only the false case renews the captcha and clears the code fields after an error.
 */
package com.pelmevex.app74590.activity.login;

import com.qianfanyun.base.entity.BaseEntity;
import com.wangjing.utilslibrary.StringUtil;

import callback.HttpCallback;

import retrofit2.Call;

public class PhoneCodeCallback extends HttpCallback<BaseEntity<String>> {
    final ThirdLoginBindPhoneActivity activity;
    final boolean isSmsRequest;

    PhoneCodeCallback(ThirdLoginBindPhoneActivity activity, boolean isSmsRequest) {
        this.activity = activity;
        this.isSmsRequest = isSmsRequest;
    }

    public void onFail(Call<BaseEntity<String>> call, Throwable t, int errCode) {
    }

    public void onSuc(BaseEntity<String> entity) {
        // Passing 3, which is STATE_COUNTDOWN, starts the 90-second lock on the get-code label.
        if (entity.getRet() == 0) {
            this.activity.setGetMessageState(3);
        }
    }

    @Override
    public void onOtherRet(BaseEntity<String> entity, int errCode) {
        // For 705 the dialog title is the server text, or the default text saying the phone is
        // registered when the server text is empty.
        if (errCode == 705) {
            String msg = entity.getText();
            String titleText = "该手机已被注册";
            if (!StringUtil.isEmpty(msg)) {
                titleText = msg;
            }
            this.activity.imageVerifyDialog.showWithOneButton(titleText, "确定");
            // The OK listener keeps a reference to this callback so it can reach the activity and
            // isSmsRequest later.
            this.activity.imageVerifyDialog.getOkButton().setOnClickListener(new DismissClickListener(this));
            if (!this.isSmsRequest) {
                this.activity.getAllowOpenImageVerify_v5(this.activity.sessKey);
            }
        } else if (!this.isSmsRequest) {
            this.activity.getAllowOpenImageVerify_v5(this.activity.sessKey);
            this.activity.etChecksms.setText("");
            this.activity.etCheck.setText("");
        }
    }

    @Override
    public void onAfter() {
        // Closes the spinner that both send methods show just before enqueueing.
        this.activity.sendingDialog.dismiss();
    }
}
