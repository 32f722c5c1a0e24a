/*
 * Opens UploadFileDetailActivity for an OldPublishForumTask when its row in the uploading list is
 * tapped, using the adapter's context. UploadingAdapter installs it as the row's click listener on
 * each bind of a forum task.
 */
package com.pelmevex.app74590.activity.My.fragment;

import android.view.View;

import com.pelmevex.app74590.activity.My.UploadFileDetailActivity;
import com.pelmevex.app74590.entity.forum.OldPublishForumTask;

public class ForumOpenClickListener implements View.OnClickListener {

    public final UploadingAdapter adapter;
    public final OldPublishForumTask task;

    public ForumOpenClickListener(UploadingAdapter uploadingAdapter, OldPublishForumTask oldPublishForumTask) {
        adapter = uploadingAdapter;
        task = oldPublishForumTask;
    }

    @Override
    public void onClick(View v) {
        UploadFileDetailActivity.naveToActivity(adapter.getAdapterContext(), task);
    }
}
