package com.qianfanyun.base.wedgit;

import android.content.Context;
import android.graphics.Bitmap;

import com.pelmevex.app74590.wedgit.dialog.ShareDialog;
import com.qianfanyun.base.entity.pai.PaiPublishZhuanFaEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;

import share.PostShareEntityHolder;

/**
 * The share sheet of a thread page (the share dialog with the thread's menu): the link to copy, and the
 * entries of its menu ({@link PostShareEntityHolder}).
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
