/*
 * Builds a share sheet from the dialog_share_manager layout, shows it as soon as it is
 * constructed, and fills a four-column grid with action codes drawn by ShareManagerAdapter. The
 * adapter posts messages to a main-looper handler, and onAction reads msg.what and arg1, closes
 * the sheet for most codes, and calls the Listener. A LocalShareEntity copied from the thread
 * entity carries the state the rows draw from. The refresh, sort-and-filter and hide/show methods
 * update that entity or the code list, then redraw the grid.
 */
package com.pelmevex.app74590.wedgit.share;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.entity.forum.ForumShareEntity;
import com.pelmevex.app74590.wedgit.share.adapter.ShareManagerAdapter;
import com.qianfanyun.base.entity.webview.LocalShareEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The legacy thread page's share sheet: the thread's title and link, and its action rows
 * (ShareManagerAdapter: refresh, copy link, collect, author only, order, jump to page, report, and delete
 * for who may). The rows' results come back as the adapter's handler codes and go on to the Listener.
 */
public class ShareDialog extends Dialog {
    public interface Listener {
        void onRefresh();

        void onSortChanged(int sort);

        void onFilterChanged(int filter);

        void onJumpPage();

        void onCollectChanged(int isFavor);

        void onDelete();
    }

    private final ForumShareEntity entity;
    private final LocalShareEntity localShareEntity;
    private final List<Integer> actions = new ArrayList<>();
    private final ShareManagerAdapter adapter;
    private Listener listener;
    private boolean shareHidden;
    private boolean outOpenHidden;

    public ShareDialog(Context context, ForumShareEntity entity) {
        super(context);
        this.entity = entity;
        setContentView(R.layout.dialog_share_manager);
        // The local entity starts from the thread's id, link, source and collect flag; author,
        // forum id and title are set after construction.
        localShareEntity = new LocalShareEntity(entity.getTid(), entity.getLink(), entity.getFrom(), entity.getIsCollect(), false, 0, null);
        localShareEntity.setAuthorId(entity.getAuthorId());
        localShareEntity.setFid(entity.getFid());
        localShareEntity.settTitle(entity.getTitle());
        ((TextView) findViewById(R.id.tv_share_title)).setText(entity.getTitle());
        ((TextView) findViewById(R.id.tv_share_link)).setText(entity.getLink());
        // Adapter messages are handled on the main thread, so onAction may touch views directly.
        adapter = new ShareManagerAdapter(context, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                onAction(msg);
            }
        }, actions);
        adapter.setShareEntity(localShareEntity);
        RecyclerView rows = findViewById(R.id.rv_share_manager);
        // Four columns: the full set of eight codes fills two rows.
        rows.setLayoutManager(new GridLayoutManager(context, 4));
        rows.setAdapter(adapter);
        findViewById(R.id.btn_share_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Filled before show runs in the constructor, so the sheet opens with its rows.
        // setListener can only be called once the sheet is already visible, so a tap before then
        // reaches no listener.
        updateActions();
        show();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * The list is cleared and refilled in place rather than replaced, so the list object given to
     * the adapter is the one that changes. The order is fixed: 1, then 2 unless out-open is
     * hidden, then 7, 12, 13, 14, 9, and 4 only when canDelete is 1. Example: with out-open hidden
     * and no delete right, six codes remain.
     */
    private void updateActions() {
        actions.clear();
        actions.add(1);
        if (!outOpenHidden) {
            actions.add(2);
        }
        actions.add(7);
        actions.add(12);
        actions.add(13);
        actions.add(14);
        actions.add(9);
        if (entity.getCanDelete() == 1) {
            actions.add(4);
        }
        // shareHidden only hides the link line; it removes no row.
        findViewById(R.id.tv_share_link).setVisibility(shareHidden ? View.GONE : View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    /**
     * Codes 2 and 9, and any code not listed, are ignored here and leave the sheet open.
     */
    private void onAction(Message msg) {
        switch (msg.what) {
            case 1:
                dismiss();
                if (listener != null) {
                    listener.onRefresh();
                }
                break;
            case 4:
                dismiss();
                if (listener != null) {
                    listener.onDelete();
                }
                break;
            case 7:
                // Collect keeps the sheet open and writes the new state into the thread entity,
                // which refreshCollectState later copies to the rows.
                entity.setIsCollect(msg.arg1);
                if (listener != null) {
                    listener.onCollectChanged(msg.arg1);
                }
                break;
            case 12:
                dismiss();
                if (listener != null) {
                    listener.onFilterChanged(msg.arg1);
                }
                break;
            case 13:
                // arg1 is the order before the row was tapped: 1 descending (now ascending).
                dismiss();
                if (listener != null) {
                    listener.onSortChanged(msg.arg1 == 1 ? 0 : 1);
                }
                break;
            case 14:
                dismiss();
                if (listener != null) {
                    listener.onJumpPage();
                }
                break;
            // 999 closes the sheet without telling the listener.
            case 999:
                dismiss();
                break;
            default:
                break;
        }
    }

    /** The collect row follows the thread's favourite (collected from the page's own button). */
    public void refreshCollectState() {
        // Copies from the thread entity, so it reflects the value written in the collect case or
        // set by the caller.
        localShareEntity.setIsCollect(entity.getIsCollect());
        adapter.notifyDataSetChanged();
    }

    /** The order row and the author-only row follow the page's order (sort 1 descending) and filter (1 author only). */
    public void setSortAndFilter(int sort, int filter) {
        // Only 1 counts: sort 1 marks descending and filter 1 marks author only, while any other
        // value, such as 0 or 2, clears the flag.
        localShareEntity.setOrderDesc(sort == 1);
        localShareEntity.setViewMaster(filter == 1);
        adapter.notifyDataSetChanged();
    }

    /**
     * Each of these four toggles sets its flag, then immediately rebuilds the code list and the
     * link visibility.
     */
    public void hideShare() {
        shareHidden = true;
        updateActions();
    }

    public void showShare() {
        shareHidden = false;
        updateActions();
    }

    public void hideOutOpen() {
        outOpenHidden = true;
        updateActions();
    }

    public void showOutOpen() {
        outOpenHidden = false;
        updateActions();
    }
}
