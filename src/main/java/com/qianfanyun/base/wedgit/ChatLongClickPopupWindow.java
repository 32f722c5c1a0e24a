/*
 * Builds the menu's views anew on each show from the items added so far, and uses the mode only to
 * pick the horizontal offset. Calls go create, then setMode and addItem in any order, then show.
 * The popup is kept in a field so that an entry's tap can dismiss it.
 */
package com.qianfanyun.base.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat row's long-press menu: a dark bar of entries shown above the pressed view. Mode 1 puts it at the
 * view's start (a received row), mode 2 at its end (a sent row). Tapping an entry runs its listener and
 * closes the menu.
 */
public class ChatLongClickPopupWindow {

    /** One entry of the menu. */
    public interface MenuAction {
        String getText();

        View.OnClickListener getOnClickListener();
    }

    private final Context context;
    private final List<MenuAction> items = new ArrayList<>();
    /**
     * Any value other than 2 places the bar at the start.
     */
    private int mode = 1;
    private PopupWindow popupWindow;

    private ChatLongClickPopupWindow(Context context) {
        this.context = context;
    }

    public static ChatLongClickPopupWindow create(Context context) {
        return new ChatLongClickPopupWindow(context);
    }

    public ChatLongClickPopupWindow setMode(int mode) {
        this.mode = mode;
        return this;
    }

    public ChatLongClickPopupWindow addItem(MenuAction item) {
        items.add(item);
        return this;
    }

    public void show(View anchor) {
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(Color.parseColor("#CC222222"));
        // The popup is focusable, and together with the transparent background set next, a touch
        // outside closes it.
        popupWindow = new PopupWindow(bar, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        // 10dp in pixels; entries get that much on each side and half of it above and below.
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        for (final MenuAction item : items) {
            TextView entry = new TextView(context);
            entry.setText(item.getText());
            entry.setTextColor(Color.WHITE);
            entry.setPadding(pad, pad / 2, pad, pad / 2);
            entry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.getOnClickListener().onClick(v);
                    // The entry's own listener runs before the menu is dismissed.
                    popupWindow.dismiss();
                }
            });
            bar.addView(entry);
        }
        // The bar is measured before it is shown so that its size can be used to place it.
        bar.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // In mode 2 the right edges line up: a 600px anchor and a 200px bar give x = 400.
        int x = mode == 2 ? anchor.getWidth() - bar.getMeasuredWidth() : 0;
        // showAsDropDown starts below the anchor; moving up by both heights puts the bar's bottom
        // on the anchor's top, so heights of 100 and 40 give -140.
        popupWindow.showAsDropDown(anchor, x, -anchor.getHeight() - bar.getMeasuredHeight(), Gravity.START);
    }
}
