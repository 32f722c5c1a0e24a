/*
 * Serves as the base of several RecyclerView lists, holding its own copy of the items and adding
 * one footer row at the end. Subclasses supply each item's title, info line and link; a tap on an
 * item row opens its link through AppUtils.openUrl. The screen changes footerState through
 * setFooterState. A tap on the footer in state 3 sets it to loading and sends message 1 to the
 * screen's handler so the screen can load again.
 */
package com.pelmevex.app74590.fragment.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of the legacy home and forum screens: one row per item (a title and a line under it; a tap
 * opens the item's link), then a footer telling the paging state: 1 loading, 2 no more, 3 failed
 * (a tap asks the screen to reload through its handler, message 1), 4 more to load.
 */
public abstract class FooterListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    protected final Context context;
    /**
     * The adapter's own copy; the constructor copies any given items, and a null list means
     * starting empty.
     */
    protected final List<T> items = new ArrayList<>();
    /**
     * May be null, and then a tap on the failed footer does nothing.
     */
    private final Handler handler;
    /**
     * Starts at 1, so a new list shows the loading footer before any data arrives.
     */
    private int footerState = 1;

    protected FooterListAdapter(Context context, List<T> items, Handler handler) {
        this.context = context;
        this.handler = handler;
        if (items != null) {
            this.items.addAll(items);
        }
    }

    protected abstract String getTitle(T item);

    protected abstract String getInfo(T item);

    protected abstract String getLink(T item);

    public void addData(List<T> data, int position) {
        // The insert index is clamped to the valid range: with 5 items, position 9 becomes 5
        // (append) and -2 becomes 0.
        items.addAll(Math.min(Math.max(position, 0), items.size()), data);
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        addData(data, items.size());
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return items;
    }

    public int getFooterState() {
        return footerState;
    }

    public void setFooterState(int state) {
        footerState = state;
        // The footer is always the last row, at index items.size(), so only that row is redrawn.
        notifyItemChanged(items.size());
    }

    @Override
    public int getItemCount() {
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == items.size() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_FOOTER ? R.layout.info_flow_footer : R.layout.item_info_flow_thread;
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the inflated
        // row.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_FOOTER) {
            TextView footer = (TextView) holder.itemView;
            // The footer layout's root must be a TextView for this cast; states other than 2, 3
            // and 4, including 1, show the loading text.
            footer.setText(footerState == 2 ? R.string.forum_footer_no_more : footerState == 3 ? R.string.forum_footer_failed
                    : footerState == 4 ? R.string.forum_footer_more : R.string.forum_footer_loading);
            footer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (footerState == 3 && handler != null) {
                        // Setting loading before sending the message shows progress at once and
                        // keeps further taps from sending more reload messages until the state
                        // returns to 3.
                        setFooterState(1);
                        handler.sendEmptyMessage(1);
                    }
                }
            });
            return;
        }
        final T item = items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_thread_title)).setText(getTitle(item));
        ((TextView) holder.itemView.findViewById(R.id.tv_thread_info)).setText(getInfo(item));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.openUrl(context, getLink(item), false);
            }
        });
    }
}
