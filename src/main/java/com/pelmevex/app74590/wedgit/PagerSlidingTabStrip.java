/*
 * Builds one TextView tab per adapter page inside a horizontal LinearLayout that scrolls sideways
 * with its scroll bar hidden. setViewPager must come before notifyDataSetChanged, because the
 * rebuild reads the pager's adapter. setViewPager also hooks a page listener that keeps the
 * highlight on the current page and forwards each callback to an optional outside listener.
 * Clicking a tab sets the pager's current item, which fires onPageSelected and moves the
 * highlight.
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

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of tabs, one per page of a ViewPager, titled from the adapter's page titles. Tapping a tab
 * shows its page; the selected tab is highlighted.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    private final LinearLayout tabsContainer;
    private ViewPager pager;
    /**
     * When this is set, the listener added in setViewPager passes each of the three pager
     * callbacks on to it.
     */
    private ViewPager.OnPageChangeListener delegatePageListener;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegatePageListener = listener;
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        // A new listener is added on every call, so calling setViewPager twice on the same pager
        // leaves two listeners updating the highlight.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (delegatePageListener != null) {
                    delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // The highlight is updated before the outside listener runs, so that listener
                // already sees the new tab selected.
                updateSelection(position);
                if (delegatePageListener != null) {
                    delegatePageListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (delegatePageListener != null) {
                    delegatePageListener.onPageScrollStateChanged(state);
                }
            }
        });
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        // The old tabs are dropped first, so a rebuild after the adapter's page count changes
        // leaves exactly one tab per page.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            // Converts 12dp of side padding into pixels for this screen; at density 2.0 that is 24
            // px.
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
            tab.setPadding(pad, 0, pad, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // Highlights the pager's current page right away, since onPageSelected fires only on a
        // later change.
        updateSelection(pager.getCurrentItem());
    }

    /**
     * Returns null for a position outside the tabs that exist.
     */
    public View getTab(int position) {
        return tabsContainer.getChildAt(position);
    }

    private void updateSelection(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            // Only the tab at position is selected and red, and every other tab is grey, so a
            // position with no tab leaves all of them grey.
            tab.setSelected(i == position);
            tab.setTextColor(i == position ? Color.parseColor("#FF4C4C") : Color.parseColor("#666666"));
        }
    }
}
