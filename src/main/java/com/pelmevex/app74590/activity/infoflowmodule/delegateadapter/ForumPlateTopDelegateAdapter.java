package com.pelmevex.app74590.activity.infoflowmodule.delegateadapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;

/**
 * The module list that the application's adapter provider hands to module screens: the info-flow
 * modules without the paging footer.
 */
public class ForumPlateTopDelegateAdapter extends InfoFlowDelegateAdapter {

    public ForumPlateTopDelegateAdapter(Context context, RecyclerView.RecycledViewPool viewPool, VirtualLayoutManager layoutManager) {
        super(context, viewPool, layoutManager);
        setShowFoot(false);
    }
}
