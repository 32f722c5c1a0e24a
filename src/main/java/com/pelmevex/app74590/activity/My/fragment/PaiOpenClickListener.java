/*
 * Opens UploadFileDetailActivity for a PaiPublishTask when its row is tapped, using the adapter's
 * context. UploadingAdapter sets it as the row's click listener each time a pai task is bound.
 */
package com.pelmevex.app74590.activity.My.fragment;

import android.view.View;

import com.pelmevex.app74590.activity.My.UploadFileDetailActivity;
import com.pelmevex.app74590.entity.pai.PaiPublishTask;

public class PaiOpenClickListener implements View.OnClickListener {

    public final UploadingAdapter adapter;
    public final PaiPublishTask task;

    public PaiOpenClickListener(UploadingAdapter uploadingAdapter, PaiPublishTask paiPublishTask) {
        adapter = uploadingAdapter;
        task = paiPublishTask;
    }

    @Override
    public void onClick(View v) {
        UploadFileDetailActivity.naveToActivity(adapter.getAdapterContext(), task);
    }
}
