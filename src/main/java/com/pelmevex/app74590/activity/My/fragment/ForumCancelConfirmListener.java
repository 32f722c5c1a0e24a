/*
 * Performs the confirmed cancel for the OldPublishForumTask held by ForumCancelClickListener: it
 * calls cancelUpload on each of the task's file uploads, then cancels the task and closes the
 * dialog.
 */
package com.pelmevex.app74590.activity.My.fragment;

import android.view.View;

import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import p1.FileUploadTask;

import listener.NoDoubleClickListener;

public class ForumCancelConfirmListener extends NoDoubleClickListener {

    public final ForumCancelClickListener listener;
    public final Custom2btnDialog dialog;

    public ForumCancelConfirmListener(ForumCancelClickListener forumCancelClickListener, Custom2btnDialog customDialog) {
        listener = forumCancelClickListener;
        dialog = customDialog;
    }

    @Override
    public void onNoDoubleClick(View v) {
        for (FileUploadTask fileUploadTask : listener.task.getFileUploadTasks()) {
            fileUploadTask.cancelUpload();
        }
        // The task is cancelled even when its upload list is empty, and the dismiss call is
        // reached only if both cancel steps return normally.
        listener.task.cancel();
        dialog.dismiss();
    }
}
