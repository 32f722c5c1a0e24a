/*
 * Builds a paged list of works from feed pages. Each feed item that parses as InfoFlowListEntity
 * becomes its own PersonArticleItemAdapter, and one FooterAdapter is appended last. getAdapters()
 * holds only the work adapters; show copies them, adds the footer and passes the result to
 * setQfAdapters, so the footer stays after the works however many pages are added. The footer's
 * text and its click report footerState, which callers set as loading progresses.
 */
package com.pelmevex.app74590.activity.My.adapter;

import android.content.Context;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app74590.R;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowListEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.my.PayListEntity;

/**
 * A user's works, page after page: one PersonArticleItemAdapter row per work of each page, then a
 * footer row with the paging state (tapping it tells the footer listener the state).
 */
public class PersonArticleAdapter extends BaseQfDelegateAdapter {
    /**
     * Starts as 1104, "more to load", until a caller sets another state.
     */
    private int footerState = 1104;
    private OnFooterClickListener onFooterClickListener;
    /**
     * A single instance reused by every show call, so each redraw binds it from the current
     * footerState.
     */
    private final FooterAdapter footer = new FooterAdapter();

    public PersonArticleAdapter(Context context, RecyclerView.RecycledViewPool viewPool, VirtualLayoutManager layoutManager) {
        super(context, viewPool, layoutManager);
    }

    /** Adds the works of a page after those shown. */
    public void addData(PayListEntity.DataEntity data) {
        if (data.getFeed() != null) {
            for (ModuleItemEntity item : data.getFeed()) {
                // Items whose data do not parse into a work (null) are skipped, so a page can add
                // fewer rows than its feed has.
                InfoFlowListEntity work = getInfoFlowEntity(item.getData(), InfoFlowListEntity.class);
                if (work != null) {
                    getAdapters().add(new PersonArticleItemAdapter(mContext, work));
                }
            }
        }
        // Called even when the feed is null, so the footer is still placed and redrawn.
        show();
    }

    /** Takes out the works shown (a first page replaces them). */
    public void cleanDataWithNotify() {
        // Clears only the work adapters; show adds the footer back, so the list then holds just
        // the footer.
        getAdapters().clear();
        show();
    }

    private void show() {
        // Works on a copy so the footer never enters getAdapters(); adding it there would stack
        // one more footer on each call.
        java.util.List<QfModuleAdapter> shown = new java.util.ArrayList<>(getAdapters());
        shown.add(footer);
        setQfAdapters(shown);
        // A full redraw on every change, including footer-only state changes.
        notifyDataSetChanged();
    }

    /** 1103 loading, 1104 more to load, 1105 no more, 1106 or 3 failed. */
    public void setFooterState(int state) {
        this.footerState = state;
        show();
    }

    public void setOnFooterClickListener(OnFooterClickListener listener) {
        this.onFooterClickListener = listener;
    }

    public int getFooterState() {
        return footerState;
    }

    private class FooterAdapter extends QfModuleAdapter<Integer, RecyclerView.ViewHolder> {
        @Override
        public Integer getModuleData() {
            return footerState;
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
            return 1100;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.info_flow_footer, parent, false)) {
            };
        }

        @Override
        public void onQfBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, int realPosition) {
            // Maps the state to text: 1105 no more, 1106 or 3 failed, 1103 loading. Any other
            // value, 1104 included, shows "more".
            int text = footerState == 1105 ? R.string.forum_footer_no_more
                    : footerState == 1106 || footerState == 3 ? R.string.forum_footer_failed
                    : footerState == 1103 ? R.string.forum_footer_loading : R.string.forum_footer_more;
            ((TextView) holder.itemView).setText(text);
            // The listener and state are read when the click happens, so a caller gets the current
            // state, e.g. 1106, to decide on a retry.
            holder.itemView.setOnClickListener(v -> {
                if (onFooterClickListener != null) {
                    onFooterClickListener.onFooterClick(footerState);
                }
            });
        }
    }
}
