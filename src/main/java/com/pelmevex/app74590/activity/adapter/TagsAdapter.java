/*
 * Shows each tag as a TextView built in code, with the tag's name and, where set, its text colour
 * and background resources. setData replaces the adapter's own copy of the tags and redraws them
 * all.
 */
package com.pelmevex.app74590.activity.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.qianfanyun.base.entity.my.TagsData;

import java.util.ArrayList;
import java.util.List;

/** The tags of the dating profile editor, each in its colours (resource ids set on the tag). */
public class TagsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<TagsData> tags = new ArrayList<>();

    public TagsAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<TagsData> data) {
        tags.clear();
        tags.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView label = new TextView(context);
        // The padding is in raw pixels, not dp.
        label.setPadding(16, 6, 16, 6);
        return new RecyclerView.ViewHolder(label) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TagsData tag = tags.get(position);
        TextView label = (TextView) holder.itemView;
        label.setText(tag.getName());
        // A zero id means no resource was set, so the call is skipped. The label then keeps
        // whatever colour or background it already has, including one from a tag it showed before.
        if (tag.getTextColor() != 0) {
            label.setTextColor(ContextCompat.getColor(context, tag.getTextColor()));
        }
        if (tag.getBackground() != 0) {
            label.setBackgroundResource(tag.getBackground());
        }
    }
}
