/*
 * Lists topics as padded TextViews built in code, one per topic, with no layout file. setData
 * replaces the list. setCloseTopicsCover switches every row between the name alone and the name
 * followed by its join count. Both methods rebind all rows. A tap starts PaiTagActivity with the
 * topic's id as a string extra.
 */
package com.pelmevex.app74590.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app74590.activity.Pai.PaiTagActivity;
import com.pelmevex.app74590.entity.pai.PaiRecommendEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The feed home's recommended topics, in a row: "#name#" and, unless covers are closed, how many
 * joined; a tap opens the topic.
 */
public class TopicAdapter extends RecyclerView.Adapter<TopicAdapter.Holder> {
    private final Context context;
    private final List<PaiRecommendEntity.DataEntity.TopicsEntity> data = new ArrayList<>();
    /**
     * False by default, so join counts show until this is switched on.
     */
    private boolean closeTopicsCover;

    public TopicAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<PaiRecommendEntity.DataEntity.TopicsEntity> topics) {
        data.clear();
        // The list passed in must not be null, because ArrayList.addAll throws on null.
        data.addAll(topics);
        notifyDataSetChanged();
    }

    public void setCloseTopicsCover(boolean closeTopicsCover) {
        this.closeTopicsCover = closeTopicsCover;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView text = new TextView(context);
        // Converts 8dp to pixels: at density 2.0 that gives 16px on each side.
        int pad = Math.round(8 * context.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setTextColor(0xFF222222);
        return new Holder(text);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final PaiRecommendEntity.DataEntity.TopicsEntity topic = data.get(position);
        TextView text = (TextView) holder.itemView;
        // A topic named "art" with join_num 12 shows "#art# 12" normally and "#art#" when covers
        // are closed.
        text.setText(closeTopicsCover ? "#" + topic.name + "#" : "#" + topic.name + "# " + topic.join_num);
        text.setOnClickListener(v -> {
            Intent intent = new Intent(context, PaiTagActivity.class);
            // Prefixing "" makes the extra a String, so the receiver must read it as a string, not
            // an int.
            intent.putExtra("tag_id", "" + topic.id);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holder adds nothing of its own; binding casts itemView back to TextView.
     */
    static class Holder extends RecyclerView.ViewHolder {
        Holder(TextView itemView) {
            super(itemView);
        }
    }
}
