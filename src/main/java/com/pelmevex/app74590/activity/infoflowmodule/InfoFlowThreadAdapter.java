/*
 * Provides a one-row list module for a single thread. The row shows the thread's title and a
 * formatted info line, and a tap on it opens the thread's direct link. The thread entity is fixed
 * at construction and read again on every bind, so the row always reflects that same object.
 */
package com.pelmevex.app74590.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.entity.infoflowmodule.InfoFlowThreadEntity;
import com.pelmevex.app74590.util.AppUtils;
import com.qianfanyun.base.module.base.QfModuleAdapter;

/**
 * Module of one thread: its title and author line; a tap opens the post.
 */
public class InfoFlowThreadAdapter extends QfModuleAdapter<InfoFlowThreadEntity, InfoFlowThreadAdapter.ThreadViewHolder> {

    /**
     * Context used both to inflate the row and to format its string resource.
     */
    private final Context context;
    /**
     * The single thread this module shows; getModuleData returns it.
     */
    private final InfoFlowThreadEntity thread;

    public InfoFlowThreadAdapter(Context context, InfoFlowThreadEntity thread) {
        this.context = context;
        this.thread = thread;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A plain vertical layout, because the module holds a single row.
        return new LinearLayoutHelper();
    }

    @Override
    public InfoFlowThreadEntity getModuleData() {
        return thread;
    }

    @Override
    public int getItemCount() {
        // The module always holds exactly one row.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is fixed at 1001, so every thread module asks the shared pool for the same
        // kind of holder.
        return 1001;
    }

    @NonNull
    @Override
    public ThreadViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ThreadViewHolder(LayoutInflater.from(context).inflate(R.layout.item_info_flow_thread, parent, false));
    }

    @Override
    public void onQfBindViewHolder(@NonNull ThreadViewHolder holder, int position, int realPosition) {
        holder.tvTitle.setText(thread.getTitle());
        // Fills forum_thread_info with the author, the reply count and the view count, in that
        // order.
        holder.tvInfo.setText(context.getString(R.string.forum_thread_info, thread.getAuthor(), thread.getReplies(), thread.getViews()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click listener is set again on every bind, so it always opens this module's
                // own thread link.
                AppUtils.openUrl(context, thread.getDirect(), false);
            }
        });
    }

    /**
     * Holds the two text views, looked up once when the holder is created.
     */
    public static class ThreadViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvInfo;

        public ThreadViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_thread_title);
            tvInfo = itemView.findViewById(R.id.tv_thread_info);
        }
    }
}
