/*
 * Module adapter that renders one block of paid videos from an InfoFlowVideoEntity, choosing one
 * of two shapes at bind time. When the entity asks for two items per row, a nested RecyclerView
 * gets a two-column grid fed by a new PayVideoListAdapter that points back to this adapter.
 * Otherwise only the first item is bound into a single-video layout with an inline player,
 * counters and a bottom bar that opens the detail screen. The most recently created holder is kept
 * in a field. The holder exposes resume/pause for its player and a test of how far its top has
 * scrolled off.
 */
package com.pelmevex.app74590.activity.infoflowmodule;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.fragment.video.PayContentVideoDetailActivity;
import com.pelmevex.app74590.wedgit.playvideo.ListItemVideoPlayView;
import com.qianfanyun.base.entity.infoflowmodule.ContentPayVideoInfo;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowVideoEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;
import com.qianfanyun.base.util.DrawableTintUtils;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.utilslibrary.AbiUtils;
import com.wangjing.utilslibrary.AppUtils;
import com.wangjing.utilslibrary.EventLogUtils;
import com.wangjing.utilslibrary.StringUtil;

import callback.MapAddressCallback;

public class InfoFlowPayVideoAdapter extends QfModuleAdapter<InfoFlowVideoEntity,InfoFlowPayVideoAdapter.MainViewHolder> {

    public Context context;
    /**
     * Shared with PayVideoListAdapter through getModuleData, which looks up each grid item's index
     * in this entity's item list.
     */
    public InfoFlowVideoEntity videoEntity;
    /**
     * Reassigned on every onCreateViewHolder, so it holds only the latest holder created.
     */
    public MainViewHolder viewHolder;

    public InfoFlowPayVideoAdapter(Context context, InfoFlowVideoEntity videoEntity) {
        this.context = context;
        this.videoEntity = videoEntity;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pay_video_list_new, parent, false);
        viewHolder = new MainViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // The block is one row; the grid or the single video lives inside it.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 128;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        return linearLayoutHelper;
    }

    @Override
    public void onQfBindViewHolder(@NonNull final MainViewHolder holder, int position, int realPosition) {
        // For example, item_per_row 2 gives the grid; any other value, such as 1 or 3, gives the
        // single layout showing only items[0]. Each bind builds a new GridLayoutManager and grid
        // adapter.
        if (videoEntity.getItem_per_row() == 2) {
            holder.recyclerView.setVisibility(View.VISIBLE);
            holder.recyclerView.setVisibility(View.VISIBLE);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
            holder.recyclerView.setLayoutManager(gridLayoutManager);
            // Passing this lets the grid adapter read getModuleData() to decide each cell's
            // margins.
            PayVideoListAdapter adapter = new PayVideoListAdapter(this,R.layout.infoflow_video_list_item_small, videoEntity.getItems());
            holder.recyclerView.setAdapter(adapter);
        } else {
            holder.recyclerView.setVisibility(View.GONE);
            holder.oneLineLayout.setVisibility(View.VISIBLE);
            EventLogUtils.debug("外部onQfBindViewHolder执行" + videoEntity.getTitle());
            // The item list must hold ContentPayVideoInfo objects and must not be empty, or the
            // cast or get(0) throws.
            holder.bind((ContentPayVideoInfo) getModuleData().getItems().get(0), videoEntity);
        }
    }

    public class MainViewHolder extends RecyclerView.ViewHolder{
        public RecyclerView recyclerView;
        public RelativeLayout oneLineLayout;
        public ListItemVideoPlayView playView;
        public LinearLayout bottomLayout;
        public TextView lookNumberText;
        public TextView titleText;
        public TextView praiseNumberText;
        public TextView commentNumberText;
        public TextView tagText;
        /**
         * Kept from the last bind so the progress callback and resumeVideo act on the current
         * item.
         */
        public ContentPayVideoInfo payInfo;
        public ImageView praiseIcon;
        public InfoFlowVideoEntity videoEntity;

        public MainViewHolder(View itemView) {
            super(itemView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);
            playView = itemView.findViewById(R.id.item_play_view);
            oneLineLayout = itemView.findViewById(R.id.onelie);
            bottomLayout = itemView.findViewById(R.id.ll_bottom);
            tagText = itemView.findViewById(R.id.tv_tag);
            praiseIcon = itemView.findViewById(R.id.praise_icon);
            lookNumberText = itemView.findViewById(R.id.tv_look_number);
            titleText = itemView.findViewById(R.id.tv_title);
            praiseNumberText = itemView.findViewById(R.id.tv_praise_number);
            commentNumberText = itemView.findViewById(R.id.tv_comment_number);
        }

        /**
         * Fills the single-video layout. Drawables and dp sizes here use the current foreground
         * activity rather than the adapter's context.
         */
        public void bind(final ContentPayVideoInfo payInfo, InfoFlowVideoEntity videoEntity) {
            this.payInfo = payInfo;
            this.videoEntity = videoEntity;
            EventLogUtils.debug("内部convert 执行"+payInfo.getTitle());
            Activity context = AppUtils.getCurrentActivity();
            // Only tag_type 1 shows the tag; every other value hides it.
            if (payInfo.getTag_type() == 1) {
                tagText.setVisibility(View.VISIBLE);
            } else {
                tagText.setVisibility(View.GONE);
            }
            playView.setData(payInfo,videoEntity);
            // Counts arrive as strings. "0" shows the word "播放" (play) instead of a number, and
            // "12" becomes "12次" (12 times).
            if (payInfo.getView_num().equals("0")){
                lookNumberText.setText("播放");
            }else {
                lookNumberText.setText(payInfo.getView_num() + "次");
            }
            titleText.setText(payInfo.getTitle() + "");
            bottomLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty play URL opens the detail page by id alone. Otherwise the current
                    // progress goes along, and a callback handles the return.
                    if (StringUtil.isEmpty(payInfo.getAttach().getPlay_url())) {
                        //不是直接播放链接跳转新的播放页面
                        PayContentVideoDetailActivity.naveToActivity(AppUtils.getCurrentActivity(),payInfo.getId()+"");
                    }else {
                        //是直接播放链接，带上当前播放进度跳转，返回时同步进度并继续播放
                        PayContentVideoDetailActivity.naveToActivity(AppUtils.getCurrentActivity(), payInfo.getId() + "",
                                payInfo.getCurrentProgress(), true, new MapAddressCallback<ContentPayVideoInfo>() {
                                    @Override
                                    public void getData(ContentPayVideoInfo newPayInfo) {
                                        // Copies the progress reported by the detail page into
                                        // this holder's payInfo before resuming, so the inline
                                        // player continues from that point.
                                        payInfo.setCurrentProgress(newPayInfo.getCurrentProgress());
                                        resumeVideo();
                                    }
                                });
                    }
                }
            });
            // A liked item shows the selected icon tinted with the theme's main color and the
            // count in that color. Otherwise the default icon is used with dark gray text.
            if (payInfo.getIs_like()) {
                praiseIcon.setImageDrawable(DrawableTintUtils.tint(
                        ContextCompat.getDrawable(context, R.mipmap.praise_icon_selected),
                        ConfigHelper.getColorMainInt(context)
                ));
                praiseNumberText.setTextColor(ConfigHelper.getColorMainInt(context));
            } else {
                praiseIcon.setImageResource(R.mipmap.praise_icon);
                praiseNumberText.setTextColor(Color.parseColor("#222222"));
            }
            // Like the view count, "0" replies show the word "评论" (comment) instead of a number.
            if (payInfo.getReply_num().equals("0")){
                commentNumberText.setText("评论");
            }else {
                commentNumberText.setText(payInfo.getReply_num() + "");
            }
            // "0" likes show the word "点赞" (like) instead of a number.
            if (payInfo.getLike_num().equals("0")){
                praiseNumberText.setText("点赞");
            }else {
                praiseNumberText.setText(payInfo.getLike_num() + "");
            }
            // Shadow sizes are converted from dp with the activity context taken at the start of
            // bind.
            com.pelmevex.app74590.wedgit.ShadowHelper.setShadow(bottomLayout, Color.parseColor("#ffffff"),
                    AbiUtils.dpToPx(context, 0f), Color.parseColor("#29000000"), AbiUtils.dpToPx(context, 4f), 0,
                    AbiUtils.dpToPx(context, 1.5f));
        }

        // 顶部滑出的距离不超过 200dp 的三分之二时返回 true
        public boolean isTopVisibleEnough() {
            // getTop is negative once the row's top has scrolled above the parent, so this value
            // grows as the row scrolls out.
            int topVisibleHeight = -itemView.getTop();
            EventLogUtils.debug("当前控件具体顶部高度" + topVisibleHeight);

            int totalHeight1 = AbiUtils.dpToPx(context, 200);
            EventLogUtils.debug("当前控件的高度 需要减掉间距高度" + totalHeight1);
            // For example, at density 3, 200dp is 600 px and the limit is 600*2/3 = 400 px. A top
            // at -300 gives true, and a top at -450 gives false.
            return topVisibleHeight <= totalHeight1 * 2 / 3;
        }

        /**
         * Both player controls simply delegate to the inline player view; in grid mode that view
         * is not the one on screen.
         */
        public void resumeVideo() {
            playView.resume();
        }

        public void pauseVideo() {
            playView.pause();
        }
    }

    @Override
    public InfoFlowVideoEntity getModuleData() {
        // Also read by bind for the first item and by PayVideoListAdapter for index lookups.
        return videoEntity;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull MainViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // These lifecycle overrides only log and defer to the base adapter; they don't pause or
        // resume the player.
        EventLogUtils.debug("onViewAttachedToWindow111111111111111"+"holder.getAdapterPosition()"+holder.getAdapterPosition());
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull MainViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        EventLogUtils.debug("onViewDetachedFromWindow111111111111111"+"holder.getAdapterPosition()"+holder.getAdapterPosition());
    }

    @Override
    public void onViewRecycled(@NonNull MainViewHolder holder) {
        super.onViewRecycled(holder);
        EventLogUtils.debug("onViewRecycled111111111111111"+"holder.getAdapterPosition()"+holder.getAdapterPosition());
    }
}
