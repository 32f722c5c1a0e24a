package com.qianfanyun.base.wedgit;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.wedgit.share.adapter.ShareManagerAdapter;

import com.pelmevex.app74590.wedgit.dialog.ShareDialog;
import com.qianfanyun.base.entity.pai.PaiPublishZhuanFaEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;

import share.PostShareEntityHolder;

/**
 * The share sheet of a thread page (the share dialog with the thread's menu): the link to copy (not where the
 * menu hides sharing), and the entries of its menu ({@link PostShareEntityHolder}), shown as the rows of
 * ShareManagerAdapter, whose results go to the menu's ShareActionListener (1 refresh, 4 deleted, 7 collected,
 * 14 jump to a page).
 */
public class ReplyInputBar extends ShareDialog {
    private PostShareEntityHolder menu;
    private PaiPublishZhuanFaEntity forward;
    private boolean manage;

    public ReplyInputBar(Context context, int from) {
        super(context, from);
    }

    public void setMenu(PostShareEntityHolder menu) {
        this.menu = menu;
    }

    public PostShareEntityHolder getMenu() {
        return menu;
    }

    @Override
    public void show(ShareEntity shareEntity, LocalShareEntity localShareEntity, Bitmap screenshot) {
        if (menu != null) {
            RecyclerView rows = findViewById(R.id.rv_share_manager);
            ShareManagerAdapter adapter = new ShareManagerAdapter(getContext(), new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    onAction(msg);
                }
            }, menu.getActions());
            adapter.setShareEntity(localShareEntity);
            rows.setLayoutManager(new GridLayoutManager(getContext(), 4));
            rows.setAdapter(adapter);
            rows.setVisibility(View.VISIBLE);
            // the page may hide sharing: the link is then not offered to copy
            findViewById(R.id.btn_copy_link).setVisibility(menu.isShareHidden() ? View.GONE : View.VISIBLE);
        }
        super.show(shareEntity, localShareEntity, screenshot);
    }

    private void onAction(Message msg) {
        com.qianfanyun.base.wedgit.share.ShareActionListener listener = menu.getShareActionListener();
        if (msg.what != 7) {
            dismiss();
        }
        if (listener == null) {
            return;
        }
        switch (msg.what) {
            case 1:
                listener.onRefresh();
                break;
            case 4:
                listener.onBack();
                break;
            case 7:
                listener.onCollectChanged(msg.arg1);
                break;
            case 14:
                listener.onFinish();
                break;
            default:
                break;
        }
    }

    /** Shares the thread, offering to forward it to the feed as the entity. */
    public void show(ShareEntity shareEntity, PaiPublishZhuanFaEntity forward) {
        this.forward = forward;
        show(shareEntity, new LocalShareEntity(shareEntity.getTid(), shareEntity.getLink(), getFrom(), 0, false, 0, null), null);
    }

    /** The author's sheet: with its managing entries (manage) when showManage. */
    public void showWithManage(boolean showManage, boolean showShare, ShareEntity shareEntity, LocalShareEntity localShareEntity, Bitmap screenshot) {
        this.manage = showManage;
        show(shareEntity, localShareEntity, screenshot);
    }

    public boolean isManage() {
        return manage;
    }

    public PaiPublishZhuanFaEntity getForward() {
        return forward;
    }
}
