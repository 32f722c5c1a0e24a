/*
 * Builds the share sheet from dialog_forum_share. show fills the title and link, then rebuilds a
 * list of action codes that ShareManagerAdapter holds by reference and draws as a four-column
 * grid. Row taps come back as Handler messages, which close the sheet and become
 * ShareActionListener calls. The Builder sets once the flags that decide which codes appear,
 * except the blacklist flag, which setBlacklistEnabled can change later. The copy button puts the
 * link on the clipboard and closes the sheet.
 */
package com.pelmevex.app74590.wedgit.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.wedgit.share.adapter.ShareManagerAdapter;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.wedgit.share.ShareActionListener;

import java.util.ArrayList;
import java.util.List;

import id.UserSession;

/**
 * The share sheet: shows what is shared and copies its link, with the rows its Builder names (through
 * ShareManagerAdapter, as the thread page's sheet). Sharing to outside apps is not part of this build, so
 * the link is the way out.
 */
public class ShareDialog extends Dialog {

    /**
     * The value 2 marks a user's page; updateActions adds the remark row only for that value.
     */
    private final int from;
    private ShareEntity shareEntity;
    private LocalShareEntity localShareEntity;
    private ShareActionListener shareActionListener;
    /**
     * The same list object is handed to the adapter, so it is cleared and refilled in place rather
     * than replaced.
     */
    private final List<Integer> actions = new ArrayList<>();
    private final ShareManagerAdapter adapter;
    private boolean showReport;
    private boolean showManage;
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
        // Bound to the main looper, so handleMessage runs on the UI thread.
        adapter = new ShareManagerAdapter(context, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // the rows' codes: 10 onto the blacklist, 11 off it, 20 remove the fan, 999 done (a page opened)
                dismiss();
                // The sheet closes on every message, even with no listener set; codes other than
                // 10, 11 and 20 do nothing more.
                if (shareActionListener == null) {
                    return;
                }
                if (msg.what == 10) {
                    shareActionListener.onAddBlacklistClick();
                } else if (msg.what == 11) {
                    shareActionListener.onRemoveBlacklistClick();
                } else if (msg.what == 20) {
                    shareActionListener.onRemoveFanClick();
                }
            }
        }, actions);
        RecyclerView rows = findViewById(R.id.rv_share_manager);
        // Four rows per line: five actions wrap to a line of four and a line of one.
        rows.setLayoutManager(new GridLayoutManager(context, 4));
        rows.setAdapter(adapter);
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
        // The adapter gets the local entity before the codes are rebuilt and the grid redrawn.
        adapter.setShareEntity(localShareEntity);
        // Runs before show so the grid already has its rows when the sheet appears.
        updateActions();
        show();
    }

    /**
     * The rows (ShareManagerAdapter) that the Builder names: report, manage, blacklist, remove fan; on a user's
     * page (from 2) of another user the remark too.
     */
    private void updateActions() {
        // Emptied first so that a repeated show or setBlacklistEnabled leaves no duplicate codes;
        // with no local entity nothing is added back.
        actions.clear();
        if (localShareEntity != null) {
            // Compares the signed-in uid as text with the entity's tid: uid 5 against tid "7" adds
            // the remark row (8), while uid 5 against "5" does not.
            if (from == 2 && !String.valueOf(UserSession.getInstance().getUid()).equals(localShareEntity.getTid())) {
                actions.add(8);
            }
            // Codes go in a fixed order: remark 8, report 9, manage 3, blacklist 10, remove fan
            // 20. For example, from 2 with another user and report on gives [8, 9].
            if (showReport) {
                actions.add(9);
            }
            if (showManage) {
                actions.add(3);
            }
            if (showBlacklist) {
                actions.add(10);
            }
            if (showRemoveFan) {
                actions.add(20);
            }
        }
        adapter.notifyDataSetChanged();
        // the rows shown: these, or those a thread page's sheet (ReplyInputBar) put in their place
        RecyclerView rows = findViewById(R.id.rv_share_manager);
        rows.setVisibility(rows.getAdapter().getItemCount() == 0 ? View.GONE : View.VISIBLE);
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
        // Takes effect at once, because the codes and grid are rebuilt; before show has set the
        // local entity, they stay empty.
        this.showBlacklist = enabled;
        updateActions();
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

    /**
     * Reads the entity set by show, so this is meant to run only after show.
     */
    private void copyLink() {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("link", shareEntity.getLink()));
        Toast.makeText(getContext(), R.string.forum_link_copied, Toast.LENGTH_SHORT).show();
        dismiss();
    }

    /**
     * Collects the flags; build then creates the sheet and copies them into its private fields.
     * The sheet is returned unshown, ready for show(entity, local, screenshot).
     */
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
            dialog.showReport = showReport;
            dialog.showManage = showManage;
            dialog.showBlacklist = showBlacklist;
            dialog.showRemoveFan = showRemoveFan;
            // The unfollow flag becomes the follow state, which isFollowed reports and setFollowed
            // overwrites.
            dialog.followed = showUnfollow;
            // Hidden when sharing is off, so the link cannot be copied from this sheet.
            dialog.findViewById(R.id.btn_copy_link).setVisibility(shareEnabled ? View.VISIBLE : View.GONE);
            return dialog;
        }
    }
}
