/*
 * Shows a row of 6dp dots, one per adapter page, and recolors them when a page is selected.
 * setViewPager builds the dots from the adapter's count and listens for page changes.
 * setViewPager1 adds a second listener that maps carousel positions onto the ads' count. The dots
 * are built once, so a later change in the adapter's count is not reflected until setViewPager
 * runs again.
 */
package com.pelmevex.app74590.wedgit;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * One dot per page of a ViewPager; the current page's dot is highlighted.
 */
public class CircleIndicator extends LinearLayout {

    private ViewPager viewPager;

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setViewPager(ViewPager pager) {
        this.viewPager = pager;
        // Each call adds another listener without removing the old one. Calling this twice on the
        // same pager makes select run twice per page change.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        removeAllViews();
        // A pager without an adapter gets no dots.
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        int size = Math.round(6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams lp = new LayoutParams(size, size);
            // Half a dot's size on each side leaves a gap of one dot between neighbours.
            lp.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, lp);
        }
        // This highlights the starting page at once, without waiting for a page change.
        select(pager.getCurrentItem());
    }

    /** Dots for the carousel's ads (its item count); the current ad's dot is highlighted. */
    public void setViewPager1(CyclePaiViewPager pager) {
        setViewPager(pager);
        // The count is captured once, so a later setItemCount does not change the mapping.
        final int count = pager.getItemCount();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // This guard avoids division by zero. For example, with 3 ads, position 4 lights
                // dot 1. The plain listener from setViewPager runs first with position 4, which
                // lights nothing, and this one runs after it.
                if (count > 0) {
                    select(position % count);
                }
            }
        });
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            // Each dot gets a new oval drawable, red if it is the current one, otherwise grey. A
            // position with no dot leaves all of them grey.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? 0xFFFF4C4C : 0xFFCCCCCC);
            getChildAt(i).setBackground(dot);
        }
    }
}
