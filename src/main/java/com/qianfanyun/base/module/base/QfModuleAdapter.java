package com.qianfanyun.base.module.base;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;

/**
 * One module of an info-flow list (a vlayout sub-adapter): it holds the module's data and binds
 * its rows. Subclasses bind in bindData or, more simply, in onQfBindViewHolder.
 */
public abstract class QfModuleAdapter<T, VH extends RecyclerView.ViewHolder> extends DelegateAdapter.Adapter<VH> {

    /** The module's data (its entity). */
    public T getModuleData() {
        return getEntity();
    }

    public T getEntity() {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
    }

    @Override
    protected void onBindViewHolderWithOffset(VH holder, int position, int offsetTotal) {
        bindData(holder, position, offsetTotal);
    }

    /** Binds the row at position; offsetTotal is its position in the whole list. */
    public void bindData(VH holder, int position, int offsetTotal) {
        onQfBindViewHolder(holder, position, offsetTotal);
    }

    public void onQfBindViewHolder(@NonNull VH holder, int position, int realPosition) {
        bindViewHolder(holder, position, getItemViewType(position));
    }

    /** Binds the row at position, of this view type (for modules that bind by type). */
    public void bindViewHolder(@NonNull VH holder, int position, int viewType) {
    }
}
