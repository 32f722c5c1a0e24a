/*
 * Drives the attachment grid of a forum post being composed, where entries are images or videos
 * and, while fewer than selectMax are present, one extra trailing cell opens the image selector.
 * Picked files become CommonAttachEntity entries whose urls are built by prefixing their upload
 * keys with the configured qiniu_prefix, and they are appended to the list. Drag callbacks from
 * ChooseImageTouchCallback reorder or remove entries in that same list. Tapping a picture opens a
 * preview screen whose returned entries and attach type replace the current ones. The list given
 * to the constructor is edited in place, so the caller's reference sees every change.
 */
package com.pelmevex.app74590.newforum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.newforum.activity.ImagePreviewAndPingTuActivity;
import com.pelmevex.app74590.newforum.callback.ChooseImageTouchCallback;
import com.pelmevex.app74590.newforum.utils.ForumPublishDataManager;
import com.pelmevex.app74590.wedgit.ScreenUtil;
import com.qianfan.qfim.qiniu.uploadtoken.Position;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.wangjing.utilslibrary.AbiUtils;
import com.wangjing.utilslibrary.LogUtil;

import imageloader.ImageLoader;
import imageloader.ImageLoaderConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import t8.ImageSelectCallback;
import t8.ImageSelector;

import listener.NoDoubleClickListener;

public class AddImageAdapter extends RecyclerView.Adapter<AddImageAdapter.ViewHolder> implements ChooseImageTouchCallback.ItemTouchAdapter {
    /**
     * 点击添加图片跳转
     */
    public static final int TYPE_CAMERA = 1;
    /**
     * 图片
     */
    public static final int TYPE_PICTURE = 2;
    /**
     * 最大可选照片数量
     */
    private int selectMax = 9;
    private List<FileEntity> selectFiles = new ArrayList<>();

    private Context context;
    private LayoutInflater mInflater;
    /**
     * Backing attachment list; positions below its size are entries, and position size is the add
     * cell.
     */
    private List<CommonAttachEntity> list;
    private ForumItemEntity forumItemEntity;

    /**
     * Side length in pixels of each square cell, used for both width and height and computed once
     * in the constructor.
     */
    private int imageHeight;

    @Override
    public void onSwiped(int adapterPosition) {
        // Adapter position equals the list index here because the add cell is always last.
        list.remove(adapterPosition);
    }

    /**
     * 根据点位获取现在是否是可以加入的状态
     */
    private boolean isShowAddItem(int position) {
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9, 5 entries give 6 cells (the last is the add cell), and 9 entries give
        // exactly 9 cells with no add cell.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // When the list is full, getItemCount stops below list.size(), so no position becomes the
        // add cell.
        if (position == list.size()) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public void onMove(int srcPosition, int targetPosition, RecyclerView.ViewHolder targetHolder) {
        // Stepwise swaps shift the items in between by one; moving 0 to 2 in A, B, C swaps (0,1)
        // then (1,2), giving B, C, A.
        if (srcPosition < targetPosition) {
            for (int i = srcPosition; i < targetPosition; i++) {
                Collections.swap(list, i, i + 1);
            }
        } else {
            for (int i = srcPosition; i > targetPosition; i--) {
                Collections.swap(list, i, i - 1);
            }
        }
        // Only the move is announced, so the dragged view animates instead of the whole grid
        // rebinding.
        notifyItemMoved(srcPosition, targetPosition);
    }

    @Override
    public void onStartDrag(int adapterPosition, RecyclerView.ViewHolder viewHolder) {
    }

    @Override
    public void onFinishDrag(int adapterPosition, RecyclerView.ViewHolder viewHolder) {
    }

    public AddImageAdapter(Context context, List<CommonAttachEntity> list, ForumItemEntity forumItemEntity) {
        this.list = list;
        this.context = context;
        this.forumItemEntity = forumItemEntity;
        // 72dp is subtracted from the screen width and the rest split into four columns; a 1080px
        // screen at 3x density gives (1080 - 216) / 4 = 216px per cell.
        int imageMargin = AbiUtils.dipToPx(context, 72.0F);
        imageHeight = (ScreenUtil.getSharedInstance(context).getScreenWidth() - imageMargin) / 4;
        mInflater = LayoutInflater.from(context);
    }

    public void updateData(List<CommonAttachEntity> list) {
        // Replaces the reference, so later edits go to this new list rather than the one passed to
        // the constructor.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Both views are sized to the square cell on every bind, whichever type it is, so a
        // recycled holder always has the same size.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.itemImage.getLayoutParams();
        layoutParams.width = imageHeight;
        layoutParams.height = imageHeight;

        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) holder.add_image.getLayoutParams();
        layoutParams1.width = imageHeight;
        layoutParams1.height = imageHeight;
        holder.add_image.setLayoutParams(layoutParams1);
        holder.itemImage.setLayoutParams(layoutParams);


        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.add_image.setVisibility(View.VISIBLE);
            holder.add_image.setBackgroundColor(context.getResources().getColor(R.color.color_f7f7f7));
            holder.itemImage.setVisibility(View.GONE);
            ImageLoader.INSTANCE.showResource(holder.add_image, R.mipmap.add_beauty_pic);

            holder.add_image.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // The selector limit is what remains of nine, so 3 entries allow 6 more picks.
                    ImageSelector.getInstance().setPosition(Position.FORUM).setMaxCount(9 - list.size()).select(new ImageSelectCallback() {
                        @Override
                        public void onResult(List<FileEntity> fileEntities) {
                            for (FileEntity fileEntity : fileEntities) {
                                CommonAttachEntity entity = new CommonAttachEntity();
                                // Type 2 entries, which also show the play icon, get a suffix on
                                // their display url while origin_url keeps the bare prefixed key;
                                // other types use the same prefixed key for both.
                                if (fileEntity.getType() == 2) {

                                    entity.setUrl(ForumPublishDataManager.getInstance().publishInitConfig.qiniu_prefix + fileEntity.getUrlKey() + "?vframe/png/offset/0");
                                    entity.setOrigin_url(ForumPublishDataManager.getInstance().publishInitConfig.qiniu_prefix + fileEntity.getUrlKey());

                                } else {
                                    entity.setUrl(ForumPublishDataManager.getInstance().publishInitConfig.qiniu_prefix + fileEntity.getUrlKey());
                                    entity.setOrigin_url(ForumPublishDataManager.getInstance().publishInitConfig.qiniu_prefix + fileEntity.getUrlKey());
                                }
                                entity.setWidth(fileEntity.getWidth());
                                entity.setHeight(fileEntity.getHeight());
                                entity.setType(fileEntity.getType());
                                list.add(entity);
                            }
                            // A full refresh is used because the item count and the add cell's
                            // position both change after appending.
                            notifyDataSetChanged();
                        }
                    });
                }
            });

        } else {

            holder.add_image.setVisibility(View.GONE);
            holder.itemImage.setVisibility(View.VISIBLE);

            // In this branch position is below list.size(), so get stays in range.
            String url = list.get(position).getUrl();

            LogUtil.d("当前url为" + url);
            ImageLoader.INSTANCE.showImage(holder.itemImage, url, ImageLoaderConfig.Companion.placeholder(R.color.color_c3c3c3)
                    .error(R.color.color_c3c3c3).options().build());
            // Visibility is set both ways so a recycled holder never keeps a play icon from its
            // previous entry.
            if (list.get(position).getType() ==2){
                holder.imv_play.setVisibility(View.VISIBLE);
            }else {
                holder.imv_play.setVisibility(View.GONE);
            }

            holder.itemImage.setOnClickListener(v -> {
                // getAdapterPosition is read at click time, so the preview opens at the item's
                // current index even after drags have moved it since binding.
                ImagePreviewAndPingTuActivity.navToActivity(context, list, holder.getAdapterPosition(), forumItemEntity.attach_type, new ImagePreviewAndPingTuActivity.PingTuDataCallBack() {
                    @Override
                    public void getData(List<CommonAttachEntity> pingtuImage, String pingtuAttachType) {
                        // The returned entries replace the contents of the same list object, and
                        // the returned attach type is written back to forumItemEntity.
                        list.clear();
                        list.addAll(pingtuImage);
                        forumItemEntity.attach_type = pingtuAttachType;
                        notifyDataSetChanged();
                    }
                });
            });
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One layout serves both view types; the type only decides which child views
        // onBindViewHolder shows.
        View view = mInflater.inflate(R.layout.item_post_image_add,
                parent, false);
        AddImageAdapter.ViewHolder holder = new AddImageAdapter.ViewHolder(view);
        return holder;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_image)
        ImageView itemImage;
        @BindView(R.id.add_image)
        RImageView add_image;
        @BindView(R.id.imv_play)
        ImageView imv_play;
        @BindView(R.id.pgb_holder)
        ProgressBar pgb_holder;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the four @BindView fields through the matching _ViewBinding class.
            ButterKnife.bind(this, itemView);
        }

    }

}
