/*
 * Shows each ServicePushMixedEntity article as an item_chat_mixed_push row with its title and its
 * icon loaded through ImageLoader, and a tap passes the entity's direct link to AppUtils.openUrl
 * with false. setData replaces the whole list and refreshes every row; ItemDivider is a separate
 * decoration that draws a light grey line under the laid-out rows.
 */
package com.pelmevex.app74590.activity.Chat.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.util.AppUtils;
import com.qianfanyun.base.entity.chat.ServicePushMixedEntity;

import java.util.ArrayList;
import java.util.List;

import imageloader.ImageLoader;

/**
 * The articles of a mixed service push row after its first (ChatActivityAdapter.NestedListViewHolder): each
 * its title and picture; a tap opens its link.
 */
public class MixedItemAdapter extends RecyclerView.Adapter<MixedItemAdapter.ItemViewHolder> {
    private final Context context;
    /**
     * Starts empty, so getItemCount returns 0 before setData; setData keeps the caller's list
     * object itself, so a null list would make getItemCount throw.
     */
    private List<ServicePushMixedEntity> items = new ArrayList<>();

    public MixedItemAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ServicePushMixedEntity> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_chat_mixed_push, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // Final so the click lambda captures this row's entity; a recycled holder gets a new
        // listener on its next bind.
        final ServicePushMixedEntity item = items.get(position);
        holder.title.setText(item.getTitle());
        ImageLoader.loadImage(holder.icon, item.getIcon());
        holder.itemView.setOnClickListener(v -> AppUtils.openUrl(context, item.getDirect(), false));
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final ImageView icon;

        ItemViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tv_title);
            icon = view.findViewById(R.id.iv_icon);
        }
    }

    /** A thin line under each article but the last. */
    public static class ItemDivider extends RecyclerView.ItemDecoration {
        private final Paint paint = new Paint();
        private final int height;

        public ItemDivider(Context context) {
            paint.setColor(Color.parseColor("#EEEEEE"));
            // The cast applies to density before halving, so density 3.0 gives 3/2 = 1 pixel, 4.0
            // gives 2, and 1.5 gives 1/2 = 0, which max raises to 1.
            height = Math.max(1, (int) context.getResources().getDisplayMetrics().density / 2);
        }

        @Override
        public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Stops one short of the child count, so the last attached child gets no line, and a
            // single child gets none at all.
            for (int i = 0; i < parent.getChildCount() - 1; i++) {
                View child = parent.getChildAt(i);
                canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + height, paint);
            }
        }
    }
}
