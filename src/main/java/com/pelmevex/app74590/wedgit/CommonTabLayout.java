/*
 * A horizontally scrolling row of text tabs. setTabData rebuilds the row, and each tab's click
 * handler both selects that tab and tells the listener. setCurrentTab repaints the selected tab
 * red and the others grey. currentTab is shared between the click handlers and setCurrentTab, and
 * it decides whether a tap counts as a new selection or a reselect.
 */
package com.pelmevex.app74590.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import tablayout.OnTabSelectListener;
import tablayout.TabEntity;

/**
 * A row of titled tabs that reports the tab tapped; the tapped tab becomes the selected one.
 */
public class CommonTabLayout extends HorizontalScrollView {

    private final LinearLayout container;
    private OnTabSelectListener listener;
    private int currentTab = 0;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        // All tabs live in this one horizontal LinearLayout, the scroll view's single child. It is
        // sized to its content, so a long row scrolls.
        addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setTabData(ArrayList<TabEntity> tabs) {
        container.removeAllViews();
        // This is 12dp of side padding for each tab, converted to pixels.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        for (int i = 0; i < tabs.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(tabs.get(i).getTabTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, 0, pad, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // reselect must be read before setCurrentTab changes currentTab. Otherwise
                    // every tap would look like a reselect.
                    boolean reselect = position == currentTab;
                    // The tab is highlighted before the listener runs, so the listener sees the
                    // new state.
                    setCurrentTab(position);
                    if (listener != null) {
                        if (reselect) {
                            listener.onTabReselect(position);
                        } else {
                            listener.onTabSelect(position);
                        }
                    }
                }
            });
            container.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // The previous selection is kept, but clamped to the new range. For example, tab 5 with 3
        // new tabs becomes 2, and an empty list gives 0, which matches nothing.
        setCurrentTab(Math.min(currentTab, Math.max(0, tabs.size() - 1)));
    }

    /**
     * This does not call the listener, and a position outside the range leaves every tab grey.
     */
    public void setCurrentTab(int position) {
        currentTab = position;
        for (int i = 0; i < container.getChildCount(); i++) {
            TextView tab = (TextView) container.getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(i == position ? Color.parseColor("#FF4C4C") : Color.parseColor("#666666"));
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }
}
