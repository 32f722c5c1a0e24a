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

/**
 * The share sheet: shows what is shared and copies its link. Sharing to outside apps is not part
 * of this build, so the link is the way out.
 */
public class ShareDialog extends Dialog {

    private final int from;
    private ShareEntity shareEntity;
    private LocalShareEntity localShareEntity;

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
        show();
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

        public ShareDialog build() {
            return new ShareDialog(context, from);
        }
    }
}
