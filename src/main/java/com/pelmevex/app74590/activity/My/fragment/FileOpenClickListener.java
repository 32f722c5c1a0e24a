/*
 * Opens UploadFileDetailActivity for one FilePublishTask, using the adapter's context, when its
 * row is tapped. UploadingAdapter sets it as the whole row's click listener each time the row is
 * bound.
 */
package com.pelmevex.app74590.activity.My.fragment;

import android.view.View;

import com.pelmevex.app74590.activity.My.UploadFileDetailActivity;

import p1.FilePublishTask;

public class FileOpenClickListener implements View.OnClickListener {

    public final UploadingAdapter adapter;
    public final FilePublishTask task;

    public FileOpenClickListener(UploadingAdapter uploadingAdapter, FilePublishTask filePublishTask) {
        adapter = uploadingAdapter;
        task = filePublishTask;
    }

    @Override
    public void onClick(View v) {
        UploadFileDetailActivity.naveToActivity(adapter.getAdapterContext(), task);
    }
}
