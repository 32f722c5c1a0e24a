/*
 * Binds the pull-refresh list view into PublishUploadingFragment's pullRecyclerView field and
 * clears that field again on unbind.
 */
package com.pelmevex.app74590.activity.My.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app74590.R;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;

public class PublishUploadingFragment_ViewBinding implements Unbinder {

    public PublishUploadingFragment target;

    @UiThread
    public PublishUploadingFragment_ViewBinding(PublishUploadingFragment target, View source) {
        this.target = target;
        // Throws if the layout has no view with this id or the view is not a
        // PullRefreshRecycleView.
        target.pullRecyclerView = Utils.findRequiredViewAsType(source,
                R.id.pull_recyclerView, "field 'pullRecyclerView'", PullRefreshRecycleView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PublishUploadingFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing target first makes a second call to unbind throw instead of running twice.
        this.target = null;
        target.pullRecyclerView = null;
    }
}
