/*
 * Shows users in a numbered list where each text row holds a rank, nickname and item count;
 * tapping a row opens PersonHomeActivity for that user. setData replaces the whole list and
 * redraws it.
 */
package com.pelmevex.app74590.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app74590.activity.My.PersonHomeActivity;
import com.pelmevex.app74590.entity.pai.PaiRecommendEntity;

import java.util.ArrayList;
import java.util.List;

/** The feed home's hot bar, in a row: each user with their number of items; a tap opens the user's page. */
public class BarAdapter extends RecyclerView.Adapter<BarAdapter.Holder> {
    private final Context context;
    /**
     * The adapter owns this list; setData copies entries into it, so later changes to the caller's
     * list do not show until the next setData.
     */
    private final List<PaiRecommendEntity.DataEntity.BarEntity> data = new ArrayList<>();

    public BarAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<PaiRecommendEntity.DataEntity.BarEntity> bar) {
        // Clearing before addAll makes setData a full replacement, not an append; a null list
        // makes addAll throw.
        data.clear();
        data.addAll(bar);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView text = new TextView(context);
        // Converts 8 dp to pixels using the screen density: at density 2.0 the padding is 16 px on
        // each side.
        int pad = Math.round(8 * context.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setTextColor(0xFF222222);
        return new Holder(text);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final PaiRecommendEntity.DataEntity.BarEntity user = data.get(position);
        TextView text = (TextView) holder.itemView;
        // The rank starts at 1, so position 0 shows as "1. " followed by nickname and count.
        text.setText((position + 1) + ". " + user.nickname + " " + user.num);
        text.setOnClickListener(v -> {
            Intent intent = new Intent(context, PersonHomeActivity.class);
            // The uid is passed as a String extra, built by concatenating it with an empty string.
            intent.putExtra("uid", "" + user.uid);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(TextView itemView) {
            super(itemView);
        }
    }
}
