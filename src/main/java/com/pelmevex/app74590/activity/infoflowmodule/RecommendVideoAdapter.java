/*
 * Inner grid adapter that fills each recommended-video cell with a cover, view count, time text,
 * optional tag icon and title. It also attaches a click listener that opens the video detail. It
 * keeps the outer module adapter so it can find each item's index in the module's item list and
 * set left or right margins for a two-column gap.
 */
package com.pelmevex.app74590.activity.infoflowmodule;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app74590.R;
import com.qianfanyun.base.entity.infoflowmodule.ContentPayVideoInfo;
import com.qianfanyun.base.wedgit.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;
import com.wangjing.utilslibrary.DensityUtil;

import java.util.List;

import imageloader.ImageLoader;
import imageloader.ImageLoaderConfig;

public class RecommendVideoAdapter extends BaseQuickAdapter<ContentPayVideoInfo> {

    private final InfoFlowRecommendVideoAdapter outerAdapter;

    public RecommendVideoAdapter(InfoFlowRecommendVideoAdapter outerAdapter, int layoutResId, List data) {
        super(layoutResId, data);
        this.outerAdapter = outerAdapter;
    }

    // Gives the item click listener access to the adapter's context
    public Context getAdapterContext() {
        return mContext;
    }

    @Override
    public void convert(BaseViewHolder helper, ContentPayVideoInfo item) {
        ImageLoader.INSTANCE.loadImage((ImageView) helper.getView(R.id.video_cover), item.getAttach().getOrigin_url(),
                ImageLoaderConfig.Companion.newBuilder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
        // Appending an empty string turns the numeric view count into text for setText.
        helper.setText(R.id.tv_look_number, item.getView_num() + "");
        helper.setText(R.id.tv_time, item.getTime_out());
        // Only tag_type 1 shows the tag icon. Any other value hides it, which also clears a tag
        // left over on a recycled view.
        if (item.getTag_type() == 1) {
            helper.setVisible(R.id.iv_tag, true);
        } else {
            helper.setVisible(R.id.iv_tag, false);
        }
        helper.setText(R.id.tv_title, item.getTitle());
        helper.getConvertView().setOnClickListener(new VideoItemClickListener(this, item));


        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) helper.itemView.getLayoutParams();
        // The index comes from the module's list rather than the adapter position. indexOf matches
        // by equals and returns -1 if the item is absent; -1 % 2 is -1, so such an item takes the
        // left-column branch. For example, index 3 gives 1 and lands in the right column.
        int index = outerAdapter.getModuleData().getItems().indexOf(item);
        // two-column grid: right column gets a left margin, left column a right margin
        if (index % 2 == 1) {
            ((RecyclerView.LayoutParams) layoutParams).leftMargin = DensityUtil.dp2px(mContext, 4f);
            ((RecyclerView.LayoutParams) layoutParams).rightMargin = 0;
        } else {
            ((RecyclerView.LayoutParams) layoutParams).leftMargin = 0;
            ((RecyclerView.LayoutParams) layoutParams).rightMargin = DensityUtil.dp2px(mContext, 4f);
        }
        helper.itemView.setLayoutParams(layoutParams);


    }
}
