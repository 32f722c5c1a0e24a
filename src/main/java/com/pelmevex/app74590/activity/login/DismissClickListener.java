/*
 * Click handler for the OK button of the one-button dialog that PhoneCodeCallback shows when the
 * send-code request returns 705. It empties the phone field and closes that dialog.
 */
package com.pelmevex.app74590.activity.login;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    private final PhoneCodeCallback phoneCodeCallback;

    public DismissClickListener(PhoneCodeCallback phoneCodeCallback) {
        this.phoneCodeCallback = phoneCodeCallback;
    }

    @Override
    public void onClick(View view) {
        this.phoneCodeCallback.activity.etPhone.setText("");
        this.phoneCodeCallback.activity.imageVerifyDialog.dismiss();
        // Only for sends that carried an image code: a new captcha is fetched with the current
        // sessKey and both code fields are emptied.
        if (!this.phoneCodeCallback.isSmsRequest) {
            this.phoneCodeCallback.activity.getAllowOpenImageVerify_v5(this.phoneCodeCallback.activity.sessKey);
            this.phoneCodeCallback.activity.etChecksms.setText("");
            this.phoneCodeCallback.activity.etCheck.setText("");
        }
    }
}
