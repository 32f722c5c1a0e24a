/*
 * Builds a share sheet in code: a vertical column with a copy-link button and a refresh button,
 * each hidden unless its Builder flag was set before build. The page hands in its ShareEntity
 * through setShareData and its refresh handler through setItemAction. Both are read only when a
 * button is tapped, so they must be set before the user can tap.
 */
package dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.pelmevex.app74590.R;
import com.qianfanyun.base.entity.webview.ShareEntity;

import share.ShareItemAction;

/**
 * The share sheet of a web page: copy the shared link, and refresh the page; each item only where
 * the builder asked for it.
 */
public class ShareDialog extends Dialog {
    private final Button copyLink;
    private final Button refresh;
    private ShareEntity shareEntity;
    private ShareItemAction itemAction;

    private ShareDialog(Builder builder) {
        super(builder.context);
        LinearLayout items = new LinearLayout(builder.context);
        items.setOrientation(LinearLayout.VERTICAL);
        copyLink = new Button(builder.context);
        copyLink.setText(R.string.share_copy_link);
        copyLink.setVisibility(builder.showCopyLink ? View.VISIBLE : View.GONE);
        // Reads shareEntity at tap time, using its title as the clip's label and its link as the
        // text, then closes the sheet.
        copyLink.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText(shareEntity.getTitle(), shareEntity.getLink()));
            dismiss();
        });
        refresh = new Button(builder.context);
        refresh.setText(R.string.share_refresh);
        refresh.setVisibility(builder.showRefresh ? View.VISIBLE : View.GONE);
        // Without an item action, the tap only closes the sheet.
        refresh.setOnClickListener(v -> {
            if (itemAction != null) {
                itemAction.onRefresh();
            }
            dismiss();
        });
        items.addView(copyLink);
        items.addView(refresh);
        setContentView(items);
    }

    public void setShareData(ShareEntity shareEntity, Bitmap picture) {
        this.shareEntity = shareEntity;
    }

    public void setItemAction(ShareItemAction itemAction) {
        this.itemAction = itemAction;
    }

    public static class Builder {
        private final Context context;
        private boolean showRefresh;
        private boolean showCopyLink;

        /** type: where the share comes from (3: a web page). */
        public Builder(Context context, int type) {
            // Both item flags start false, so a build with no setter calls shows an empty sheet.
            this.context = context;
        }

        /**
         * Each setter returns the builder, so calls chain into build.
         */
        public Builder setShowRefresh(boolean show) {
            showRefresh = show;
            return this;
        }

        public Builder setShowCopyLink(boolean show) {
            showCopyLink = show;
            return this;
        }

        public ShareDialog build() {
            return new ShareDialog(this);
        }
    }
}
