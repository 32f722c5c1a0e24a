/*
 * Builds one equal-width TextView tab per page of a ViewPager and keeps the marked tab in step
 * with the pager both ways. A tap moves the pager, and a page change from any source comes back
 * through onPageSelected into select. setViewPager must be called before notifyDataSetChanged,
 * which reads the pager's adapter. The current field holds the marked tab and lets select skip
 * repeat work. Styling setters take effect only at the next select.
 */
package com.qianfanyun.qfui.tablelayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import tabselect.OnTabSelectListener;

/**
 * A row of tabs, one per page of a ViewPager (the page titles): tapping a tab shows its page, and
 * the selected tab is marked (its text bold and dark, an underline under it).
 */
public class QFSlidingTabLayout extends FrameLayout {
    private final LinearLayout tabsContainer;
    private ViewPager viewPager;
    private OnTabSelectListener listener;
    /**
     * -1 means no tab is marked, so the first select always runs.
     */
    private int current = -1;
    private boolean textBold;
    private int indicatorHeight = 4;
    private int indicatorStyle;
    private float indicatorCornerRadius;
    private boolean indicatorWidthEqualTitle;
    private boolean indicatorWidthHalfTitle;
    private final int[] indicatorMargin = new int[4];
    private float textSize;
    private float textUnselectSize;

    public QFSlidingTabLayout(Context context) {
        this(context, null);
    }

    public QFSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Swipes and setCurrentItem calls both reach select through this listener.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        notifyDataSetChanged();
    }

    /** Rebuilds the tabs from the pager's titles. */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // With no adapter there are no tabs, though select is still called with the pager's
        // current item.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // onTabClick comes first on every tap, before the reselect or page change.
                        listener.onTabClick(position);
                    }
                    if (viewPager.getCurrentItem() == position) {
                        if (listener != null) {
                            listener.onTabReselect(position);
                        }
                    } else {
                        // Marking is left to onPageSelected, so the tab is styled once whether the
                        // page changed by tap or by swipe.
                        viewPager.setCurrentItem(position);
                    }
                }
            });
            // Width 0 with weight 1 splits the row evenly: four tabs each take a quarter.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Resetting current forces select to restyle the new tabs even when the page has not
        // changed; old is then -1, so the rebuild sends no onTabUnselect.
        current = -1;
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        // Selecting the marked tab again does nothing and sends no callbacks.
        if (position == current) {
            return;
        }
        int old = current;
        current = position;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == position;
            tab.setSelected(selected);
            tab.setTextColor(selected ? Color.parseColor("#222222") : Color.parseColor("#999999"));
            tab.setTypeface(selected && textBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            float size = selected ? textSize : textUnselectSize;
            // A size of 0, the value before the setters run, leaves the TextView's own size.
            if (size > 0) {
                tab.setTextSize(size);
            }
            // The flag is added or cleared bit-wise, so the tab's other paint flags are kept.
            tab.setPaintFlags(selected ? tab.getPaintFlags() | android.graphics.Paint.UNDERLINE_TEXT_FLAG
                    : tab.getPaintFlags() & ~android.graphics.Paint.UNDERLINE_TEXT_FLAG);
        }
        if (listener != null) {
            // Unselect goes out before select, so a listener sees the old tab released first.
            if (old >= 0) {
                listener.onTabUnselect(old);
            }
            listener.onTabSelect(position);
        }
    }

    public int getCurrentTab() {
        return current;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /** The selected tab's text size (sp). */
    public void setTextsize(float textSize) {
        // Applied at the next select, not to the tabs already shown.
        this.textSize = textSize;
    }

    /** The other tabs' text size (sp). */
    public void setTextUnselectSize(int textUnselectSize) {
        this.textUnselectSize = textUnselectSize;
    }

    /** 1: the selected tab's text is bold. */
    public void setTextBold(int textBold) {
        // Any value other than 1 turns bold off.
        this.textBold = textBold == 1;
    }

    public void setIndicatorStyle(int indicatorStyle) {
        this.indicatorStyle = indicatorStyle;
    }

    public void setIndicatorCornerRadius(float radius) {
        this.indicatorCornerRadius = radius;
    }

    public void setIndicatorHeight(float height) {
        // The fraction is dropped: 3.7 becomes 3.
        this.indicatorHeight = (int) height;
    }

    public void setIndicatorWidthEqualTitle(boolean equal) {
        this.indicatorWidthEqualTitle = equal;
    }

    public void setIndicatorWidthHalfTitle(boolean half) {
        this.indicatorWidthHalfTitle = half;
    }

    public void setIndicatorMargin(float left, float top, float right, float bottom) {
        // Stored in the order left, top, right, bottom, each truncated to a whole number.
        indicatorMargin[0] = (int) left;
        indicatorMargin[1] = (int) top;
        indicatorMargin[2] = (int) right;
        indicatorMargin[3] = (int) bottom;
    }
}
