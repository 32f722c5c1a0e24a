package com.pelmevex.app74590.wedgit.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app74590.R;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.wedgit.share.ShareActionListener;

/**
 * The share sheet: shows what is shared and copies its link. Sharing to outside apps is not part
 * of this build, so the link is the way out.
 */
public class ShareDialog extends Dialog {

    private final int from;
    private ShareEntity shareEntity;
    private LocalShareEntity localShareEntity;
    private ShareActionListener shareActionListener;
    private boolean showBlacklist;
    private boolean showRemoveFan;
    private boolean followed;

    public ShareDialog(Context context, int from) {
        super(context);
        this.from = from;
        setContentView(R.layout.dialog_forum_share);
        findViewById(R.id.btn_copy_link).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyLink();
            }
        });
        findViewById(R.id.btn_share_blacklist).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (shareActionListener != null) {
                    if (localShareEntity != null && localShareEntity.isIntoBlackList()) {
                        shareActionListener.onRemoveBlacklistClick();
                    } else {
                        shareActionListener.onAddBlacklistClick();
                    }
                }
            }
        });
        findViewById(R.id.btn_share_remove_fan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (shareActionListener != null) {
                    shareActionListener.onRemoveFanClick();
                }
            }
        });
        findViewById(R.id.btn_share_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public int getFrom() {
        return from;
    }

    public void show(ShareEntity shareEntity, LocalShareEntity localShareEntity, Bitmap screenshot) {
        this.shareEntity = shareEntity;
        this.localShareEntity = localShareEntity;
        ((TextView) findViewById(R.id.tv_share_title)).setText(shareEntity.getTitle());
        ((TextView) findViewById(R.id.tv_share_link)).setText(shareEntity.getLink());
        TextView blacklist = findViewById(R.id.btn_share_blacklist);
        blacklist.setVisibility(showBlacklist ? View.VISIBLE : View.GONE);
        blacklist.setText(localShareEntity != null && localShareEntity.isIntoBlackList()
                ? R.string.person_blacklist_remove : R.string.person_blacklist_add);
        findViewById(R.id.btn_share_remove_fan).setVisibility(showRemoveFan ? View.VISIBLE : View.GONE);
        show();
    }

    public void setShareActionListener(ShareActionListener listener) {
        this.shareActionListener = listener;
    }

    /** Whether the signed-in user follows the shared user now. */
    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    /** false: the blacklist entry is no longer offered (the user was just put on it). */
    public void setBlacklistEnabled(boolean enabled) {
        this.showBlacklist = enabled;
        findViewById(R.id.btn_share_blacklist).setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public boolean isFollowed() {
        return followed;
    }

    public ShareEntity getShareEntity() {
        return shareEntity;
    }

    public LocalShareEntity getLocalShareEntity() {
        return localShareEntity;
    }

    private void copyLink() {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("link", shareEntity.getLink()));
        Toast.makeText(getContext(), R.string.forum_link_copied, Toast.LENGTH_SHORT).show();
        dismiss();
    }

    public static class Builder {
        private final Context context;
        private final int from;

        public Builder(Context context, int from) {
            this.context = context;
            this.from = from;
        }

        private boolean showReport;
        private boolean showUnfollow;
        private boolean showBlacklist;
        private boolean showManage;
        private boolean showRemoveFan;
        private boolean shareEnabled = true;

        public Builder setShowReport(boolean show) {
            showReport = show;
            return this;
        }

        public Builder setShowUnfollow(boolean show) {
            showUnfollow = show;
            return this;
        }

        public Builder setShowBlacklist(boolean show) {
            showBlacklist = show;
            return this;
        }

        public Builder setShowManage(boolean show) {
            showManage = show;
            return this;
        }

        public Builder setShowRemoveFan(boolean show) {
            showRemoveFan = show;
            return this;
        }

        /** false: the link cannot be copied (a private profile). */
        public Builder setShareEnabled(boolean enabled) {
            shareEnabled = enabled;
            return this;
        }

        public ShareDialog build() {
            ShareDialog dialog = new ShareDialog(context, from);
            dialog.showBlacklist = showBlacklist;
            dialog.showRemoveFan = showRemoveFan;
            dialog.followed = showUnfollow;
            dialog.findViewById(R.id.btn_copy_link).setVisibility(shareEnabled ? View.VISIBLE : View.GONE);
            return dialog;
        }
    }
}
