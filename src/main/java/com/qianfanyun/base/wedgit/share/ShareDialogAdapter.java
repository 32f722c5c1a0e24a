/*
 * Builds the rows of a share sheet from fixed channel names plus an optional save row, and acts on
 * each tap by its position. setShareData stores the entity and bitmap, refreshItems turns the
 * stored flag into rows, and each tap reads the stored entity. So setShareData must run before any
 * channel row is tapped. Every channel tap then posts to the given handler; the save row posts
 * MSG_SAVE_IMAGE instead and shares nothing.
 */
package com.qianfanyun.base.wedgit.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.util.ShareHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The share channels of a share sheet (WeChat, Moments, QQ, Qzone, Weibo, and saving the picture when
 * offered). A channel shares the entity and tells the handler to close (message 1); saving sends
 * message {@link #MSG_SAVE_IMAGE}.
 */
public class ShareDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int MSG_SAVE_IMAGE = 16;
    /**
     * The order here is the order of the switch in onBindViewHolder: indexes 0 to 3 each have a
     * case, and every later channel falls to the default.
     */
    static final String[] CHANNELS = {"微信", "朋友圈", "QQ", "QQ空间", "微博"};

    private final Context context;
    private final Handler handler;
    private final List<String> items = new ArrayList<>();
    private ShareEntity shareEntity;
    private Bitmap bitmap;
    private boolean showSave;
    private boolean screenshotMode;

    public ShareDialogAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    /** What is shared: the entity, its picture; showSave offers saving the picture. */
    public void setShareData(ShareEntity shareEntity, Bitmap bitmap, boolean showSave, boolean showCopy, boolean showChannels) {
        this.shareEntity = shareEntity;
        this.bitmap = bitmap;
        this.showSave = showSave;
    }

    public void setScreenshotMode(boolean screenshotMode) {
        this.screenshotMode = screenshotMode;
    }

    /** Lists the channels again for the data set. */
    public void refreshItems() {
        // Clearing first keeps a second call from doubling the rows; with showSave there are six
        // rows, otherwise five.
        items.clear();
        for (String channel : CHANNELS) {
            items.add(channel);
        }
        if (showSave) {
            items.add("保存图片");
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        // 16 dp in pixels: on a density-3 screen this is 48 px on each side.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final String item = items.get(position);
        ((TextView) holder.itemView).setText(item);
        holder.itemView.setOnClickListener(v -> {
            // Rows past the channel names can only be the save row: with five channels, position 5
            // posts MSG_SAVE_IMAGE and returns before shareEntity is read.
            if (position >= CHANNELS.length) {
                handler.sendEmptyMessage(MSG_SAVE_IMAGE);
                return;
            }
            ShareHelper helper = new ShareHelper(context, null, shareEntity.getTid(), shareEntity.getTitle(), shareEntity.getLink(),
                    shareEntity.getContent(), shareEntity.getImageUrl(), shareEntity.getFrom(), shareEntity.getShareType(), shareEntity.getWxParams(), "");
            // The stored bitmap goes with every channel; it is null until setShareData is called.
            helper.setScreenShot(bitmap);
            switch (position) {
                case 0:
                    helper.shareWechat();
                    break;
                case 1:
                    helper.shareWechatMoments();
                    break;
                case 2:
                    helper.shareQQ();
                    break;
                case 3:
                    helper.shareQzone();
                    break;
                default:
                    helper.shareWeibo();
                    break;
            }
            // Posted after any of the five channels, once the share call has returned.
            handler.sendEmptyMessage(1);
        });
    }
}
