package com.pelmevex.app74590.activity.infoflowmodule.delegateadapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

/**
 * The head modules of a forum board (its pinned threads, ...), above the board's thread tabs.
 */
public class ForumPlateHeadDelegateAdapter extends InfoFlowDelegateAdapter {

    public ForumPlateHeadDelegateAdapter(Context context, RecyclerView.RecycledViewPool viewPool, VirtualLayoutManager layoutManager) {
        super(context, viewPool, layoutManager);
        setShowFoot(false);
    }

    public void setData(List<ModuleItemEntity> head) {
        addData(head);
    }
}
