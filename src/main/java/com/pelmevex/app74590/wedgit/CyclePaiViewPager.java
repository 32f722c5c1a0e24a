package com.pelmevex.app74590.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The feed home's ad carousel: with pager type 1 (more than one ad) it turns to the next ad every
 * few seconds while auto scroll runs, and comes round to the first after the last.
 */
public class CyclePaiViewPager extends ViewPager {
    private static final long INTERVAL = 4000;
    private int itemCount;
    private int pagerType;
    private boolean scrolling;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (pagerType == 1 && itemCount > 1) {
                setCurrentItem((getCurrentItem() + 1) % itemCount, true);
            }
            postDelayed(this, INTERVAL);
        }
    };

    public CyclePaiViewPager(Context context) {
        this(context, null);
    }

    public CyclePaiViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setPagerType(int pagerType) {
        this.pagerType = pagerType;
    }

    public void startAutoScroll() {
        stopAutoScroll();
        scrolling = true;
        postDelayed(next, INTERVAL);
    }

    public void stopAutoScroll() {
        scrolling = false;
        removeCallbacks(next);
    }

    public boolean isAutoScrolling() {
        return scrolling;
    }
}
