/*
 * Keeps one sort choice per tab in a SparseIntArray, falling back to the sort id given with the
 * data. render rebuilds the rows and highlights the current tab's choice. A tap stores the choice,
 * redraws, dismisses, and then posts the event. selectTab only changes which tab's choice is
 * highlighted.
 */
package com.pelmevex.app74590.wedgit;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.qianfanyun.base.util.EventBusProvider;
import com.pelmevex.app74590.entity.forum.ForumPlateFilterEntity;

import java.util.ArrayList;
import java.util.List;

import event.SortChangeEvent;

/**
 * The sort orders of a forum board, shown under its toolbar. Each tab keeps its own order; picking
 * one posts a SortChangeEvent for the selected tab and closes the popup.
 */
public class FilterPopup extends PopupWindow {

    private final Activity activity;
    private final LinearLayout list;
    private final List<ForumPlateFilterEntity> sorts = new ArrayList<>();
    /**
     * This maps tab positions to chosen sort ids. Tabs never picked fall back to defaultSortId.
     */
    private final SparseIntArray sortByTab = new SparseIntArray();
    private int defaultSortId;
    private int tab;

    public FilterPopup(Activity activity) {
        super(activity);
        this.activity = activity;
        list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        setContentView(list);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // With a background drawable set, outside touch and focus make a tap outside or a back
        // press dismiss the popup.
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void setData(List<ForumPlateFilterEntity> data, int sortId) {
        sorts.clear();
        sorts.addAll(data);
        // New data drops every tab's earlier choice. For example, after setData(list, 2), picking
        // 5 on tab 1 gives getSortId(1) = 5, while getSortId(0) stays 2.
        sortByTab.clear();
        defaultSortId = sortId;
        render();
    }

    /** Shows the order chosen for the tab at this position. */
    public void selectTab(int position) {
        tab = position;
        render();
    }

    public int getSortId(int tabPosition) {
        // A tab with no stored choice returns defaultSortId.
        return sortByTab.get(tabPosition, defaultSortId);
    }

    private void render() {
        list.removeAllViews();
        int pad = Math.round(12 * activity.getResources().getDisplayMetrics().density);
        int selected = getSortId(tab);
        for (final ForumPlateFilterEntity sort : sorts) {
            TextView item = new TextView(activity);
            item.setText(sort.getName());
            item.setPadding(pad, pad, pad, pad);
            // The current tab's sort is red and the others dark grey. Ids that match none of the
            // rows highlight nothing.
            item.setTextColor(sort.getSort_id() == selected ? Color.parseColor("#FF4C4C") : Color.parseColor("#333333"));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The choice is stored under the tab current at tap time. render runs before
                    // close, so the highlight is right when the popup opens again.
                    sortByTab.put(tab, sort.getSort_id());
                    render();
                    close();
                    // The event carries the tab and the new sort id, and it is posted after the
                    // popup is dismissed.
                    EventBusProvider.INSTANCE.post(new SortChangeEvent(tab, sort.getSort_id()));
                }
            });
            list.addView(item);
        }
    }

    public View getItem(int position) {
        // This returns the row built for that sort, or null when the position is out of range.
        return list.getChildAt(position);
    }

    public void showBelow(View anchor) {
        showAsDropDown(anchor);
    }

    public void close() {
        // The check avoids calling dismiss on a popup that is not showing.
        if (isShowing()) {
            dismiss();
        }
    }
}
