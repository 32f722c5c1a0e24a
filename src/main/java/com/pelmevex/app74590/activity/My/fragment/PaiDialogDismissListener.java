/*
 * Closes the pai cancel-confirmation dialog and leaves the PaiPublishTask untouched.
 * PaiCancelClickListener binds it to the dialog's negative button.
 */
package com.pelmevex.app74590.activity.My.fragment;

import android.view.View;

import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

public class PaiDialogDismissListener implements View.OnClickListener {

    public final PaiCancelClickListener listener;
    public final Custom2btnDialog dialog;

    public PaiDialogDismissListener(PaiCancelClickListener paiCancelClickListener, Custom2btnDialog customDialog) {
        listener = paiCancelClickListener;
        dialog = customDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
