/*
 * Shows each read record's title centred in a full-width TextView built in code. setData copies
 * the records into the adapter's own list and redraws everything, so later changes to the caller's
 * list show only after another setData.
 */
package com.pelmevex.app74590.activity.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import novel.NovelRecord;

/** The books of the read records, one title a cell. */
public class NovelReadRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<NovelRecord> data = new ArrayList<>();

    public NovelReadRecordAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<NovelRecord> records) {
        data.clear();
        data.addAll(records);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        // Full width with wrapped height, so each title fills its own row across the list.
        title.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(title) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(data.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
