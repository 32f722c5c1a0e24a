/*
 * Info-flow module adapter that renders one row holding a nested two-column grid of recommended
 * videos. It reports a single item with a fixed view type and inflates a holder that looks up the
 * inner list and the title. On bind it gives the inner RecyclerView a grid manager and a
 * RecommendVideoAdapter fed from the entity's items. The entity passed to the constructor is also
 * what getModuleData returns, and the inner adapter uses it to find each item's column.
 */
package com.pelmevex.app74590.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.entity.infoflowmodule.InfoFlowRecomendVideoEntity;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowVideoEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

public class InfoFlowRecommendVideoAdapter extends QfModuleAdapter<InfoFlowRecomendVideoEntity, InfoFlowRecommendVideoAdapter.VideoViewHolder> {
    public LayoutHelper layoutHelper;
    public int counter;
    public Context context;
    public InfoFlowRecomendVideoEntity videoEntity;
    public LayoutInflater inflater;


    public InfoFlowRecommendVideoAdapter(Context context, InfoFlowRecomendVideoEntity videoEntity) {
        this.context = context;
        layoutHelper = new LinearLayoutHelper();
        this.videoEntity = videoEntity;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public InfoFlowRecomendVideoEntity getModuleData() {
        return videoEntity;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same fixed type, because this module always shows exactly one
        // row.
        return 220;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching to the parent; the RecyclerView attaches the row itself.
        return new VideoViewHolder(inflater.inflate(R.layout.infoflow_recommend_video_list, parent, false), context);
    }

    public void bindVideo(InfoFlowVideoEntity videoEntity) {

    }


    @Override
    public void bindData(@NonNull VideoViewHolder holder, int position, int viewType) {
        // A new layout manager and inner adapter are created on every bind, so the grid always
        // reflects the entity's current items list.
        holder.recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        holder.recyclerView.setAdapter(new RecommendVideoAdapter(this, R.layout.infoflow_video_list_item_small, videoEntity.getItems()));
    }

    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;
        public TextView titleView;

        public VideoViewHolder(View view, Context context) {
            super(view);
            recyclerView = (RecyclerView) view.findViewById(R.id.rv_video_list);
            titleView = view.findViewById(R.id.title);
        }

        @Override
        public void finalize() throws Throwable {
            super.finalize();
        }
    }

}
