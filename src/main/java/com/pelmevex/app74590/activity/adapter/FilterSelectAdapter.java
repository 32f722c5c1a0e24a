/*
 * Renders the options of one filter category as tappable labels, styling each from its select
 * flag: the skin's main colour with the selected drawable when set, the label_unselected colour
 * with the unselected drawable otherwise. It makes no selection decisions itself. Each tap is
 * forwarded with the label view and position to the ItemClickListener, which in
 * FilterContentAdapter updates the flags and calls notifyDataSetChanged so that this bind redraws
 * the styles.
 */
package com.pelmevex.app74590.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app74590.R;
import com.qianfanyun.base.entity.forum.SortData;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.qianfanyun.skinlibrary.resource.ResourcesHelper;

import java.util.List;

public class FilterSelectAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * The list is the owner's own reference, so flag changes made by the listener are seen on the
     * next bind.
     */
    public List<SortData.DataEntity> items;
    public ItemClickListener listener;

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public FilterSelectAdapter(Context context, List<SortData.DataEntity> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SelectViewHolder selectViewHolder = (SelectViewHolder) holder;
        SortData.DataEntity dataEntity = items.get(position);      //默认选中条目
        // Both branches set colour and background, so a recycled label never keeps the look of the
        // other state.
        if (dataEntity.isSelect()) {
            selectViewHolder.getTextView().setTextColor(ConfigHelper.getColorMainInt(context));
            selectViewHolder.getTextView().setBackground(ResourcesHelper.getSkinDrawableByAppResId(context, R.drawable.single_select_selected));
        } else {
            selectViewHolder.getTextView().setTextColor(context.getResources().getColor(R.color.label_unselected));
            selectViewHolder.getTextView().setBackgroundResource(R.drawable.single_select_unselected);
        }
        selectViewHolder.getTextView().setText(dataEntity.getContent());
        //点击条目
        selectViewHolder.getTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position captured at bind time is passed on; it matches the list as long as
                // the whole grid is refreshed after each change, and a listener must be set before
                // any tap.
                listener.onItemClick(view, position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectViewHolder(LayoutInflater.
                from(context).inflate(R.layout.item_filter_select, parent, false));
    }

    public class SelectViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public SelectViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.ltv_theme);
        }

        public TextView getTextView() {
            return textView;
        }
    }

    /**
     * Receives the tapped label and its position; the view is the TextView itself, so callers may
     * cast it.
     */
    public interface ItemClickListener {
        void onItemClick(View view, int pos);
    }
}
