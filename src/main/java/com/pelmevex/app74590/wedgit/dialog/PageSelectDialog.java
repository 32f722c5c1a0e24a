/*
 * Shows a full-width popup under an anchor view listing pages 1 to totalPages, and reports
 * showing, hiding and the picked page through one Listener. The row list is rebuilt on every
 * showPages call, so the popup can be reused across page counts. The two animation factories
 * return fresh 200 ms fades for the caller to play; nothing in this class plays them.
 */
package com.pelmevex.app74590.wedgit.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/** The page picker under the thread page's bar: one row a page of replies; the current one marked. */
public class PageSelectDialog {
    public interface Listener {
        void onHide();

        void onShow();

        void onPageSelected(int page);
    }

    private final Context context;
    private final PopupWindow popup;
    private final LinearLayout list;
    private Listener listener;

    public PageSelectDialog(Context context) {
        this.context = context;
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(0xffffffff);
        popup = new PopupWindow(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Runs for every dismissal, including a row tap, so onHide fires whatever closed the
        // popup.
        popup.setOnDismissListener(() -> {
            if (listener != null) {
                listener.onHide();
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void showPages(int totalPages, int currentPage, View anchor) {
        list.removeAllViews();
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        // With totalPages 0 or less the loop adds no rows, and the empty popup still opens.
        for (int i = 1; i <= totalPages; i++) {
            final int page = i;
            TextView row = new TextView(context);
            row.setPadding(pad, pad, pad, pad);
            row.setText("第" + page + "页");
            // The current page is drawn red and the rest dark grey; for example, currentPage 2 of
            // 3 turns only the second row red.
            row.setTextColor(page == currentPage ? 0xffe53935 : 0xff222222);
            row.setOnClickListener(v -> {
                // Dismissing first means the listener hears onHide before onPageSelected.
                popup.dismiss();
                if (listener != null) {
                    listener.onPageSelected(page);
                }
            });
            list.addView(row);
        }
        popup.showAsDropDown(anchor);
        // PopupWindow has no show callback, so onShow is sent by hand after the popup opens.
        if (listener != null) {
            listener.onShow();
        }
    }

    public boolean isShowing() {
        return popup.isShowing();
    }

    public Animation getShowAnimation(Context context) {
        Animation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(200);
        return animation;
    }

    public Animation getHideAnimation(Context context) {
        Animation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(200);
        return animation;
    }
}
