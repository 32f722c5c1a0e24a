/*
 * Builds the list under a paid video from server items. Title items become TitleAdapter rows and
 * comment items become VideoCommentAdapter rows, all stored in getAdapters(). refresh always
 * appends the footer after them. addReply puts a newly sent comment right after the "全部评论" title,
 * and creates that title if none exists. scrollToComment adds up item counts to find the first
 * title's position.
 */
package com.pelmevex.app74590.activity.infoflowmodule.delegateadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.entity.infoflowmodule.InfoFlowTitleModelEntity;
import com.pelmevex.app74590.wedgit.video.VideoCommentAdapter;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The list under a paid video: section titles (type 999999) and comments (type 129), then a footer
 * telling the paging state; a tap on the footer goes to the screen's footer listener.
 */
public class PayContentVideoDetailAdapter extends BaseQfDelegateAdapter {

    /**
     * These values are matched against ModuleItemEntity.getType(); TYPE_TITLE is also the view
     * type of title rows.
     */
    public static final int TYPE_COMMENT = 129;
    public static final int TYPE_TITLE = 999999;

    /**
     * Kept so that scrollToComment can scroll by adapter position.
     */
    private final VirtualLayoutManager layoutManager;
    /**
     * The id string is parsed with Integer.parseInt, which throws NumberFormatException for null
     * or non-numeric text, so construction fails on such an id.
     */
    private final int videoId;
    /** The footer; 1108: no comment yet, and a tap on it is told to the footer click listener. */
    private final FooterModuleAdapter footerAdapter = new FooterModuleAdapter() {
        @Override
        int textOf(int state) {
            // Adds state 1108 to the footer mapping; every other state uses the base text.
            return state == 1108 ? R.string.live_footer_no_comment : super.textOf(state);
        }

        @Override
        public void onQfBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, int realPosition) {
            super.onQfBindViewHolder(holder, position, realPosition);
            // The listener reads state when the tap happens, so it reports the current state, not
            // the state at bind time.
            holder.itemView.setOnClickListener(v -> {
                // Without a listener set, a tap on the footer does nothing.
                if (onFooterClickListener != null) {
                    onFooterClickListener.onFooterClick(state);
                }
            });
        }
    };
    private OnFooterClickListener onFooterClickListener;

    public PayContentVideoDetailAdapter(Context context, RecyclerView.RecycledViewPool viewPool, VirtualLayoutManager layoutManager, String videoId) {
        super(context, viewPool, layoutManager);
        this.layoutManager = layoutManager;
        this.videoId = Integer.parseInt(videoId);
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> list, ModuleItemEntity entity) {
        // Any other type adds no row.
        switch (entity.getType()) {
            case TYPE_TITLE:
                InfoFlowTitleModelEntity title = getInfoFlowEntity(entity.getData(), InfoFlowTitleModelEntity.class);
                if (title != null) {
                    list.add(new TitleAdapter(title));
                }
                break;
            case TYPE_COMMENT:
                PaiReplyEntity reply = getInfoFlowEntity(entity.getData(), PaiReplyEntity.class);
                if (reply != null) {
                    list.add(new VideoCommentAdapter(mContext, reply, videoId));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Items are appended after the rows already shown; a null list only refreshes.
     */
    public void addData(List<ModuleItemEntity> items) {
        if (items != null) {
            for (ModuleItemEntity item : items) {
                addSingleData(item);
            }
        }
        refresh();
    }

    /** A comment just sent: first under "全部评论" (the title comes with the first comment). */
    public void addReply(PaiReplyCallBackEntity.Reply reply) {
        // This is the live list, not a copy, so the inserts below change it directly.
        List<QfModuleAdapter> adapters = getAdapters();
        int at = -1;
        // The loop does not stop at a match, so if several titles read "全部评论", the comment goes
        // after the last one.
        for (int i = 0; i < adapters.size(); i++) {
            if (adapters.get(i) instanceof TitleAdapter && "全部评论".equals(((TitleAdapter) adapters.get(i)).title.title)) {
                at = i + 1;
            }
        }
        // Example: with two rows and no such title, the title goes to index 2, at becomes 3, and
        // the comment follows it.
        if (at < 0) {
            InfoFlowTitleModelEntity title = new InfoFlowTitleModelEntity();
            title.title = "全部评论";
            adapters.add(new TitleAdapter(title));
            at = adapters.size();
        }
        // The comment is inserted right after the title, ahead of the comments that were already
        // there.
        adapters.add(at, new VideoCommentAdapter(mContext, reply.getData(), videoId));
        refresh();
    }

    public void cleanDataWithNotify() {
        getAdapters().clear();
        refresh();
    }

    /** Scrolls the list to its first section title (the comments). */
    public void scrollToComment() {
        // Positions are summed item counts. Two rows of 1 and 3 items before the title give
        // position 4. If no title exists, nothing scrolls.
        int position = 0;
        for (QfModuleAdapter adapter : getAdapters()) {
            if (adapter instanceof TitleAdapter) {
                layoutManager.scrollToPositionWithOffset(position, 0);
                return;
            }
            position += adapter.getItemCount();
        }
    }

    public void setOnFooterClickListener(OnFooterClickListener listener) {
        this.onFooterClickListener = listener;
    }

    public int getFooterState() {
        return footerAdapter.state;
    }

    public void setFooterState(int state) {
        footerAdapter.state = state;
        footerAdapter.notifyDataSetChanged();
    }

    private void refresh() {
        List<QfModuleAdapter> shown = new ArrayList<>(getAdapters());
        // Unlike the info flow, the footer is added even to an empty list, so a state such as 1108
        // can still show.
        shown.add(footerAdapter);
        setQfAdapters(shown);
        notifyDataSetChanged();
    }

    /** A section title. */
    private class TitleAdapter extends QfModuleAdapter<InfoFlowTitleModelEntity, RecyclerView.ViewHolder> {
        /**
         * addReply reads this field to find the "全部评论" title.
         */
        final InfoFlowTitleModelEntity title;

        TitleAdapter(InfoFlowTitleModelEntity title) {
            this.title = title;
        }

        @Override
        public InfoFlowTitleModelEntity getModuleData() {
            return title;
        }

        @Override
        public LayoutHelper onCreateLayoutHelper() {
            return new LinearLayoutHelper();
        }

        @Override
        public int getItemCount() {
            return 1;
        }

        @Override
        public int getItemViewType(int position) {
            return TYPE_TITLE;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The layout's root must be a TextView, because binding casts itemView to TextView.
            return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_video_section_title, parent, false)) {
            };
        }

        @Override
        public void onQfBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, int realPosition) {
            ((TextView) holder.itemView).setText(title.title);
        }
    }
}
