package com.qianfanyun.base.wedgit.recycleview;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;

/**
 * Watches an info-flow list's scrolling to start and stop its video modules as they come into and
 * leave view. The modules of this build hold no videos, so there is nothing to start or stop.
 */
public class InfoFlowVideoManager extends RecyclerView.OnScrollListener {

    private final VirtualLayoutManager layoutManager;

    public InfoFlowVideoManager(VirtualLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
    }
}
