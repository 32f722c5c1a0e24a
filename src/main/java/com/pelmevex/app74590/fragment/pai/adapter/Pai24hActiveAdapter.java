/*
 * Keeps its rows in its own list and always adds one footer row after them. The footer sits at
 * position data.size(), so the item count is the row count plus one. The view type and binding
 * both choose footer versus row by that position. Each change notifies only the range it touched,
 * and the footer is redrawn by notifying its position whenever its state changes.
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
import com.pelmevex.app74590.activity.My.PersonHomeActivity;
import com.pelmevex.app74590.entity.pai.Pai24hActiveEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The active users: each with their number of items, a tap opens the user's page; a footer row
 * tells the state of the next page (5 loading, 6 more to come, 7 no more, 8 failed: a tap sends
 * message 1204 to the handler to load it again).
 */
public class Pai24hActiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    private final Context context;
    private final Handler handler;
    private final List<Pai24hActiveEntity.DataEntity> data = new ArrayList<>();
    /**
     * Starts as 5, so the footer shows loading until the first reply sets a state.
     */
    private int footerState = 5;

    public Pai24hActiveAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    public void addData(List<Pai24hActiveEntity.DataEntity> rows) {
        // New rows go right after the old ones and before the footer. With 3 rows, adding 2
        // inserts positions 3 and 4, and the footer moves from 3 to 5.
        int start = data.size();
        data.addAll(rows);
        notifyItemRangeInserted(start, rows.size());
    }

    public void setFooterState(int state) {
        footerState = state;
        // data.size() is always the footer's position, so only the footer row is rebound.
        notifyItemChanged(data.size());
    }

    public int getFooterState() {
        return footerState;
    }

    /** The row at position now holds the user's new data. */
    public void updateItem(int position, Pai24hActiveEntity.DataEntity entity) {
        if (position >= 0 && position < data.size()) {
            data.set(position, entity);
            notifyItemChanged(position);
        }
    }

    /** The row at position is shown again (its kind of change: type). */
    public void updateItem(int type, int position) {
        // The type argument is not used: any in-range position is simply rebound. Out-of-range
        // positions, the footer included, are ignored.
        if (position >= 0 && position < data.size()) {
            notifyItemChanged(position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position == data.size() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // The extra one is the footer, so an empty list still shows one row: the footer alone.
        return data.size() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(viewType == TYPE_FOOTER ? R.layout.not_loading : R.layout.item_pai_active, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position == data.size()) {
            // The cast requires the footer layout's root view to be a TextView.
            TextView footer = (TextView) holder.itemView;
            footer.setText(footerState == 5 ? R.string.pai_loading : footerState == 6 ? R.string.pai_more
                    : footerState == 7 ? R.string.pai_no_more : R.string.pai_load_failed);
            // Passing null for every other state removes a retry listener that a recycled footer
            // view might still carry from an earlier failed state.
            footer.setOnClickListener(footerState == 8 ? v -> handler.sendEmptyMessage(1204) : null);
            return;
        }
        final Pai24hActiveEntity.DataEntity user = data.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(user.username);
        ((TextView) holder.itemView.findViewById(R.id.tv_num)).setText(context.getString(R.string.pai_active_num, user.num));
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, PersonHomeActivity.class);
            // The uid is passed as a string extra, built by concatenation with an empty string.
            intent.putExtra("uid", "" + user.uid);
            context.startActivity(intent);
        });
    }
}
