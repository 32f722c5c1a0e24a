/*
 * Shows the thread types as selectable chips with single selection. Each chip's colors follow its
 * bean's select flag. A tap updates the flags on the shared beans, redraws every chip, and passes
 * the tapped type's typeid to the callback.
 */
package com.pelmevex.app74590.newforum.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app74590.R;
import com.wangjing.dbhelper.model.TypesBean;

import java.util.List;

import callback.MapAddressCallback;

/** The thread types of a board as a row of chips: the one tapped is selected and its typeid goes to the callback. */
public class TypesBeanAdapter extends RecyclerView.Adapter<TypesBeanAdapter.Holder> {
    private final List<TypesBean> types;
    private final MapAddressCallback<Integer> callback;

    public TypesBeanAdapter(List<TypesBean> types, MapAddressCallback<Integer> callback) {
        this.types = types;
        this.callback = callback;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder((TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_publish_type, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        TypesBean bean = types.get(position);
        holder.name.setText(bean.getTypename());
        holder.name.setSelected(bean.isSelect());
        // Selected and unselected chips swap both text and background colors.
        holder.name.setTextColor(bean.isSelect() ? Color.WHITE : Color.parseColor("#333333"));
        holder.name.setBackgroundColor(bean.isSelect() ? Color.parseColor("#4C9EE8") : Color.parseColor("#f7f7f7"));
        holder.name.setOnClickListener(v -> {
            // Each bean is compared by identity, so exactly the tapped bean ends up selected even
            // when typenames repeat.
            for (TypesBean other : types) {
                other.setSelect(other == bean);
            }
            notifyDataSetChanged();
            // Called without a null check, so the constructor needs a non-null callback.
            callback.getData(bean.getTypeid());
        });
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;

        Holder(TextView itemView) {
            super(itemView);
            name = itemView;
        }
    }
}
