/*
 * Shows rewarders as square ImageViews built in code, 28 dp on each side; setRewards replaces the
 * list and stores total with it. Binding decides per entry: an entry with a null user_id becomes
 * the more icon that runs onMoreClick, and any other entry loads its avatar.
 */
package com.pelmevex.app74590.activity.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app74590.entity.live.userBean;
import com.qianfanyun.base.util.AvatarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The row of rewarders' avatars: one avatar each, and a last entry without a user that opens the whole
 * list (the more click).
 */
public class LeaderboardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<userBean> rewards = new ArrayList<>();
    private Function0<Unit> onMoreClick;
    /**
     * Stored by setRewards alongside the list.
     */
    public int total;

    public LeaderboardAdapter(Context context, HashMap<String, Object> params, boolean small) {
        this.context = context;
    }

    public void setOnMoreClick(Function0<Unit> onMoreClick) {
        this.onMoreClick = onMoreClick;
    }

    public void setRewards(List<userBean> list, int total) {
        rewards.clear();
        // The list is copied as given and the adapter adds no more entry itself, so the caller
        // must put a user without user_id where the more tile should appear.
        rewards.addAll(list);
        this.total = total;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 28 dp in pixels: at density 3.0 each side is 84 px.
        int size = (int) (28 * context.getResources().getDisplayMetrics().density);
        ImageView view = new ImageView(context);
        view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        userBean user = rewards.get(position);
        ImageView view = (ImageView) holder.itemView;
        if (user.user_id == null) {
            view.setImageResource(android.R.drawable.ic_menu_more);
            view.setOnClickListener(v -> {
                // The more click may not be set yet, in which case the tap does nothing.
                if (onMoreClick != null) {
                    onMoreClick.invoke();
                }
            });
        } else {
            AvatarUtils.INSTANCE.loadAvatar(view, user.avatar);
            // Cleared because a reused view may still carry the more entry's listener.
            view.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return rewards.size();
    }
}
