/*
 * Closes the forum cancel-confirmation dialog without changing the OldPublishForumTask or its
 * uploads. ForumCancelClickListener binds it to the dialog's negative button.
 */
package com.pelmevex.app74590.activity.My.fragment;

import android.view.View;

import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

public class ForumDialogDismissListener implements View.OnClickListener {

    public final ForumCancelClickListener listener;
    public final Custom2btnDialog dialog;

    public ForumDialogDismissListener(ForumCancelClickListener forumCancelClickListener, Custom2btnDialog customDialog) {
        listener = forumCancelClickListener;
        dialog = customDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
