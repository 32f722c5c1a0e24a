/*
 * Handles a tap on the cancel control of an OldPublishForumTask row by building a two-button
 * confirmation dialog on the adapter's context. The negative button gets
 * ForumDialogDismissListener, which only closes the dialog. The positive button gets
 * ForumCancelConfirmListener, which reaches the task through this listener's task field.
 */
package com.pelmevex.app74590.activity.My.fragment;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.entity.forum.OldPublishForumTask;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

public class ForumCancelClickListener implements View.OnClickListener {

    public final UploadingAdapter adapter;
    public final OldPublishForumTask task;

    public ForumCancelClickListener(UploadingAdapter uploadingAdapter, OldPublishForumTask filePublishTask) {
        adapter = uploadingAdapter;
        task = filePublishTask;
    }

    @Override
    public void onClick(View v) {
        // A fresh dialog is created per tap, and both button listeners receive that same instance,
        // so each one closes the dialog it belongs to.
        Custom2btnDialog customDialog = new Custom2btnDialog(adapter.getAdapterContext());
        customDialog.showInfo("确定取消", "确定", "取消");
        customDialog.getContentView().setTextColor(ContextCompat.getColor(adapter.getAdapterContext(), R.color.color_account_dialog_content));
        customDialog.getNegativeButton().setTextColor(ContextCompat.getColor(adapter.getAdapterContext(), R.color.color_account_dialog_confirm));
        customDialog.getNegativeButton().setOnClickListener(new ForumDialogDismissListener(this, customDialog));
        customDialog.getPositiveButton().setOnClickListener(new ForumCancelConfirmListener(this, customDialog));
    }
}
