package com.pelmevex.app74590.fragment.adapter;

import android.content.Context;

import java.util.ArrayList;

/** The dynamics list of DynamicListFragment: DynamicAdapter over a list of its own. */
public class DynamicListAdapter extends DynamicAdapter {

    public interface DynamicListLoadMoreListener extends OnLoadMoreListener {
    }

    public DynamicListAdapter(Context context) {
        super(context, new ArrayList<>());
    }
}
