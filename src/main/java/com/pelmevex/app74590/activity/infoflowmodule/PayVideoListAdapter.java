/*
 * Fills each cell of the two-column paid-video grid. It loads the cover with a gray placeholder,
 * sets view count, time text and title, shows the tag icon when tag_type is 1, and attaches an
 * ItemClickListener. It then reaches back into the InfoFlowPayVideoAdapter that created it to find
 * the item's index in the module's item list. The parity of that index sets the cell's side
 * margins.
 */
package com.pelmevex.app74590.activity.infoflowmodule;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app74590.R;
import com.qianfanyun.base.entity.infoflowmodule.ContentPayVideoInfo;
import com.qianfanyun.base.wedgit.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;
import com.wangjing.utilslibrary.AbiUtils;

import imageloader.ImageLoader;
import imageloader.ImageLoaderConfig;

import java.util.List;

/**
 * @Description 付费视频两列网格列表适配器
 */
public class PayVideoListAdapter extends BaseQuickAdapter<ContentPayVideoInfo> {

    /**
     * Parent module adapter; its item list should be the same list given as data here, so indexOf
     * finds each item.
     */
    private InfoFlowPayVideoAdapter adapter;

    public PayVideoListAdapter(InfoFlowPayVideoAdapter adapter1, @LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
        adapter = adapter1;
    }

    @Override
    public void convert(BaseViewHolder viewHolder, ContentPayVideoInfo item) {
        ImageLoader.INSTANCE.display((ImageView) viewHolder.getView(R.id.video_cover), item.getAttach().getOrigin_url(), ImageLoaderConfig.Companion.options()
                .placeholder(R.color.color_c3c3c3)
                .error(R.color.color_c3c3c3)
                .build());
        viewHolder.setText(R.id.tv_look_number, item.getView_num() + "");
        viewHolder.setText(R.id.tv_time, item.getTime_out());
        viewHolder.setText(R.id.tv_title, item.getTitle());
        viewHolder.getConvertView().setOnClickListener(new ItemClickListener(this,item));


        View playIcon = viewHolder.getView(R.id.iv_tag);
        if (item.getTag_type() == 1) {
            playIcon.setVisibility(View.VISIBLE);
        } else {
            playIcon.setVisibility(View.GONE);
        }
        // indexOf matches by equals and returns the first match, or -1 if absent. For example,
        // index 3 is odd and gets a 4dp left margin, index 0 or 2 gets a 4dp right margin, and -1
        // falls to the else branch because -1 % 2 is -1.
        int postion = adapter.getModuleData().getItems().indexOf(item);
        View itemView = viewHolder.itemView;
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // 右列留左间距，左列留右间距
        if (postion % 2 == 1) {
            lp.leftMargin = AbiUtils.dpToPx(mContext, 4);
            lp.rightMargin = 0;
        } else {
            lp.rightMargin = AbiUtils.dpToPx(mContext, 4);
            lp.leftMargin = 0;
        }
        // Setting the params again makes the changed margins take effect on the next layout.
        itemView.setLayoutParams(lp);
    }

    /**
     * Static accessor that ItemClickListener uses to get this adapter's context.
     */
    public static Context getContext(PayVideoListAdapter listAdapter) {
        return listAdapter.mContext;
    }
}
