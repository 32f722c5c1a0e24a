/*
 * Holds the feed rows in its own list, optionally followed by one footer slot that wraps a
 * caller-given view. Item view types come from each row's type, and type 1 also shows the video
 * cover. Every created item holder registers its picture grid and cover, so callers can reach them
 * later. Loading more is a flag pair: binding the last row while enabled sets loadingMore and
 * posts the listener call. Appending data or reopening loading clears the flag again.
 */
package com.pelmevex.app74590.fragment.pai.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.base.adapter.listener.OnItemClickListener;
import com.pelmevex.app74590.base.adapter.listener.OnLoadMoreListener;
import com.pelmevex.app74590.entity.infoflowmodule.InfoFlowPaiEntity;
import com.pelmevex.app74590.wedgit.YcNineImageLayout.YcNineGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * The newest feed's rows: author, text, the pictures (or the video's cover for type 1) and the
 * reply count; a footer view may follow the rows. While loading more is open, showing the last row
 * asks the listener for the next page, once until the page comes.
 */
public class PaiDynamicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_FOOTER = 100;
    private final List<PaiDynamicItem> data = new ArrayList<>();
    private final FragmentManager fragmentManager;
    /**
     * One entry is appended per item holder created; nothing here removes them, so the lists
     * follow created holders, not bound rows.
     */
    private final List<YcNineGridView> nineGridViews = new ArrayList<>();
    private final List<SimpleDraweeView> draweeViews = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean loadMoreEnable;
    private boolean loadingMore;
    /**
     * The grid receives !useCache, so setting false makes each bind ask it to load afresh.
     */
    private boolean useCache = true;
    private View footerView;

    public PaiDynamicAdapter(List<PaiDynamicItem> items, FragmentManager fragmentManager) {
        data.addAll(items);
        this.fragmentManager = fragmentManager;
    }

    /**
     * The adapter's own backing list is returned as is, not a copy.
     */
    public List getData() {
        return data;
    }

    public void setNewData(List<PaiDynamicItem> items) {
        data.clear();
        data.addAll(items);
        // New data also drops the footer, so a fresh list has no footer until addFooterView is
        // called again.
        footerView = null;
        notifyDataSetChanged();
    }

    public void appendData(List<PaiDynamicItem> items, boolean notify) {
        int start = data.size();
        data.addAll(items);
        // Clearing the flag lets binding the new last row ask for the next page. With notify
        // false, announcing the inserted range is left to the caller.
        loadingMore = false;
        if (notify) {
            notifyItemRangeInserted(start, items.size());
        }
    }

    /** Opens loading more (a page of pageSize rows came). */
    public void openLoadMore(int pageSize, boolean enable) {
        // A page size of zero or less keeps loading more closed even when enable is true: (10,
        // true) opens it, (0, true) does not.
        loadMoreEnable = enable && pageSize > 0;
        loadingMore = false;
    }

    public void setLoadMoreEnable(boolean enable) {
        loadMoreEnable = enable;
        loadingMore = false;
    }

    public void addFooterView(View view) {
        footerView = view;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    /** Whether the pictures come from the cache: false loads them again when shown. */
    public void setUseCache(boolean useCache) {
        this.useCache = useCache;
    }

    /** The picture grids of the rows shown (bound again when the list comes to rest). */
    public List<YcNineGridView> getNineGridViews() {
        return nineGridViews;
    }

    /** The video covers of the rows shown (their url in the tag). */
    public List<SimpleDraweeView> getDraweeViews() {
        return draweeViews;
    }

    @Override
    public int getItemViewType(int position) {
        // Any position at or past the rows is the footer, so row types must differ from 100 to
        // keep rows and footer apart.
        return position >= data.size() ? TYPE_FOOTER : data.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return data.size() + (footerView == null ? 0 : 1);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            FrameLayout frame = new FrameLayout(parent.getContext());
            frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(frame) {
            };
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pai_dynamic, parent, false);
        ItemHolder holder = new ItemHolder(view);
        // The grid and cover are registered once per holder, when it is made, not on each bind.
        nineGridViews.add(holder.grid);
        draweeViews.add(holder.cover);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof ItemHolder)) {
            FrameLayout frame = (FrameLayout) holder.itemView;
            frame.removeAllViews();
            // A view can have only one parent, so the footer is detached from any frame that held
            // it before being added to this one; the frame itself is emptied first because it may
            // be recycled.
            if (footerView.getParent() != null) {
                ((ViewGroup) footerView.getParent()).removeView(footerView);
            }
            frame.addView(footerView);
            return;
        }
        ItemHolder item = (ItemHolder) holder;
        InfoFlowPaiEntity entity = data.get(position).getEntity();
        item.nickname.setText(entity.nickname);
        item.content.setText(entity.content);
        item.replyNum.setText(String.valueOf(entity.reply_num));
        // The third argument passes the entity's ad flag on to the grid.
        item.grid.setData(entity, !useCache, entity.getIs_ad());
        if (data.get(position).getType() == 1) {
            item.cover.setVisibility(View.VISIBLE);
            // The cover's url is kept in its tag for users of getDraweeViews. A null cover clears
            // the image instead of parsing.
            item.cover.setTag(entity.video.cover);
            item.cover.setImageURI(entity.video.cover == null ? null : Uri.parse(entity.video.cover));
        } else {
            // Holders are recycled across types, so a cover left visible from a video row is
            // hidden for other rows.
            item.cover.setVisibility(View.GONE);
        }
        item.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is read at tap time, so rows inserted or removed since binding do
                // not shift the click onto the wrong item.
                onItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
        if (position == data.size() - 1 && loadMoreEnable && !loadingMore && onLoadMoreListener != null) {
            // Setting the flag before posting stops rebinds of the last row from asking again
            // until appendData or a load-more setter clears it. Posting also runs the listener
            // after the current bind pass rather than inside it.
            loadingMore = true;
            item.itemView.post(() -> onLoadMoreListener.loadNextPage());
        }
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final TextView nickname;
        final TextView content;
        final TextView replyNum;
        final YcNineGridView grid;
        final SimpleDraweeView cover;

        ItemHolder(View view) {
            super(view);
            nickname = view.findViewById(R.id.tv_nickname);
            content = view.findViewById(R.id.tv_content);
            replyNum = view.findViewById(R.id.tv_reply_num);
            grid = view.findViewById(R.id.nine_grid);
            cover = view.findViewById(R.id.sdv_video_cover);
        }
    }
}
