/*
 * Provides a one-row footer module whose integer state picks the text shown. Owners set state and
 * then notify the adapter; binding calls textOf to turn the state into a string resource.
 * Subclasses override textOf to add states of their own and leave every other state to the base
 * mapping.
 */
package com.pelmevex.app74590.activity.infoflowmodule.delegateadapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app74590.R;
import com.qianfanyun.base.module.base.QfModuleAdapter;

/**
 * The last row of a module list: loading (1103), more to load (1104), no more (1105) or failed (1106).
 * A list with more states maps them in {@link #textOf}.
 */
class FooterModuleAdapter extends QfModuleAdapter<Integer, RecyclerView.ViewHolder> {
    /**
     * Starts at 1104, which textOf shows as "more to load".
     */
    int state = 1104;

    @Override
    public Integer getModuleData() {
        return state;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is fixed at 1100 for every footer.
        return 1100;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout's root view must be a TextView, because binding casts itemView to TextView.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.info_flow_footer, parent, false)) {
        };
    }

    /** The text of a state. */
    int textOf(int state) {
        // Any state not listed below falls through to the "more" text, so both 1104 and an unknown
        // value such as 7 show the same string.
        switch (state) {
            case 1103:
                return R.string.forum_footer_loading;
            case 1105:
                return R.string.forum_footer_no_more;
            case 1106:
                return R.string.forum_footer_failed;
            default:
                return R.string.forum_footer_more;
        }
    }

    /**
     * The text is re-read from state on every bind, so a notify after changing state is enough to
     * update it.
     */
    @Override
    public void onQfBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, int realPosition) {
        ((TextView) holder.itemView).setText(textOf(state));
    }
}
