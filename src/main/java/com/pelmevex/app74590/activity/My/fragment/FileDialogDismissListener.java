/*
 * Closes the confirmation dialog opened by FileCancelClickListener and leaves the FilePublishTask
 * and its uploads running. FileCancelClickListener attaches it to the dialog's negative button.
 */
package com.pelmevex.app74590.activity.My.fragment;

import android.view.View;

import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

public class FileDialogDismissListener implements View.OnClickListener {

    public final FileCancelClickListener listener;
    public final Custom2btnDialog dialog;

    public FileDialogDismissListener(FileCancelClickListener fileCancelClickListener, Custom2btnDialog customDialog) {
        listener = fileCancelClickListener;
        dialog = customDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
