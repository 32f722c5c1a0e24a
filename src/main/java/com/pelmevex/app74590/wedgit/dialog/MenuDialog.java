package com.pelmevex.app74590.wedgit.dialog;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * The page menu of a thread: one row per page, dropping from the page counter; picking a row tells the
 * listener which page (1-based).
 */
public class MenuDialog extends ActionDialog {
    private final LinearLayout list;
    private MenuListener listener;

    public interface MenuListener {
        void onShow();

        void onDismiss();

        void onPageSelected(int position);
    }

    public MenuDialog(Context context) {
        super(context);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        setContentView(scroll);
        setOnShowListener(d -> {
            if (listener != null) {
                listener.onShow();
            }
        });
        setOnDismissListener(d -> {
            if (listener != null) {
                listener.onDismiss();
            }
        });
    }

    public void setOnMenuListener(MenuListener listener) {
        this.listener = listener;
    }

    /** Lists pages 1..total, marking the current one; anchor is the view it drops from. */
    public void show(int total, int current, View anchor) {
        list.removeAllViews();
        int pad = (int) (12 * getContext().getResources().getDisplayMetrics().density);
        for (int i = 1; i <= total; i++) {
            final int page = i;
            TextView row = new TextView(getContext());
            row.setPadding(pad, pad, pad, pad);
            row.setText(i == current ? "第" + i + "页 ✓" : "第" + i + "页");
            row.setOnClickListener(v -> {
                dismiss();
                if (listener != null) {
                    listener.onPageSelected(page);
                }
            });
            list.addView(row);
        }
        show();
    }

    /** The fade of the cover laid over the page while the menu is open. */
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
