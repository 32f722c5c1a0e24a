/*
 * Lists topics from the list the caller passes in, plus one footer row that is always last at
 * index data.size(). The list is kept as given, so clear and addData also change the caller's
 * list. footerState picks the footer's text. Only in state 3 does a footer tap send message 1 to
 * the caller's handler. A topic tap goes to pickListener when one is set, else it opens
 * PaiTagActivity with the topic's id.
 */
package com.pelmevex.app74590.fragment.pai.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.Pai.PaiTagActivity;
import com.pelmevex.app74590.entity.pai.PaiNewTopicEntity;

import java.util.List;
import java.util.function.Consumer;

/**
 * The feed's topics: "#name#" with how many joined, a tap opens the topic; a footer row tells the
 * state of the next page (1 more to come, 2 no more, 3 failed: a tap sends message 1 to the handler
 * to load it again).
 */
public class PaiTopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type of the footer; topic rows use 0.
     */
    private static final int TYPE_FOOTER = 1;
    private final Context context;
    private final List<PaiNewTopicEntity.DataEntity> data;
    private final Handler handler;
    /**
     * Starts at 1, the "more to come" text, until setFooterState changes it.
     */
    private int footerState = 1;
    /**
     * Null means a tap opens the topic page.
     */
    private Consumer<PaiNewTopicEntity.DataEntity> pickListener;

    public PaiTopicAdapter(Context context, List<PaiNewTopicEntity.DataEntity> data, Handler handler) {
        this.context = context;
        this.data = data;
        this.handler = handler;
    }

    /** A tap then picks the topic (told to the listener) instead of opening it. */
    public void setOnPickListener(Consumer<PaiNewTopicEntity.DataEntity> pickListener) {
        this.pickListener = pickListener;
    }

    public void clear() {
        // The footer remains, so the count drops to 1, not 0.
        data.clear();
        notifyDataSetChanged();
    }

    /** Adds the topics at the position (after what is shown). */
    public void addData(List<PaiNewTopicEntity.DataEntity> topics, int position) {
        // The position is clamped to the list's end. Example: with 5 topics and position 10, the
        // topics go in at 5, just ahead of the footer.
        int at = Math.min(position, data.size());
        data.addAll(at, topics);
        notifyItemRangeInserted(at, topics.size());
    }

    public void setFooterState(int state) {
        footerState = state;
        // The footer always sits at index data.size(), so only that row is bound again.
        notifyItemChanged(data.size());
    }

    @Override
    public int getItemViewType(int position) {
        return position == data.size() ? TYPE_FOOTER : 0;
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the footer, which is counted even when there are no topics.
        return data.size() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The footer's layout root must be a TextView, because onBindViewHolder casts itemView to
        // one.
        View view = LayoutInflater.from(context).inflate(viewType == TYPE_FOOTER ? R.layout.not_loading : R.layout.item_pai_active, parent, false);
        // An empty anonymous subclass, since RecyclerView.ViewHolder is abstract and no fields are
        // cached.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position == data.size()) {
            TextView footer = (TextView) holder.itemView;
            // Any state other than 1 or 2 shows the failed text.
            footer.setText(footerState == 1 ? R.string.pai_more : footerState == 2 ? R.string.pai_no_more : R.string.pai_load_failed);
            // The listener is set to null outside state 3, so a rebound footer that no longer
            // shows failure stops sending retries.
            footer.setOnClickListener(footerState == 3 ? v -> handler.sendEmptyMessage(1) : null);
            return;
        }
        final PaiNewTopicEntity.DataEntity topic = data.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText("#" + topic.name + "#");
        ((TextView) holder.itemView.findViewById(R.id.tv_num)).setText(String.valueOf(topic.join_num));
        // The lambda captures this row's topic, so a recycled view is bound again with its new
        // topic's listener.
        holder.itemView.setOnClickListener(v -> {
            if (pickListener != null) {
                pickListener.accept(topic);
                return;
            }
            Intent intent = new Intent(context, PaiTagActivity.class);
            // The id travels as a String extra under "tag_id".
            intent.putExtra("tag_id", "" + topic.id);
            context.startActivity(intent);
        });
    }
}
