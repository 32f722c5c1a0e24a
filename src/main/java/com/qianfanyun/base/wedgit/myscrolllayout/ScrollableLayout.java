package com.qianfanyun.base.wedgit.myscrolllayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A header above a body: scrolling moves the header away until only the toolbar height is left, then
 * the body's current page (ScrollableHelper) scrolls. Listeners get the scroll and its range.
 */
public class ScrollableLayout extends LinearLayout {

    public interface OnScrollListener {
        void onScroll(int currentY, int maxY);
    }

    private final ScrollableHelper helper = new ScrollableHelper();
    private OnScrollListener onScrollListener;
    private boolean canScroll = true;
    private int toolbarHeight;

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public ScrollableHelper getHelper() {
        return helper;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.onScrollListener = listener;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public void setToolbarHeight(int toolbarHeight) {
        this.toolbarHeight = toolbarHeight;
    }

    /** How far the header can scroll away: its height less the toolbar's. */
    public int getMaxY() {
        return getChildCount() == 0 ? 0 : Math.max(0, getChildAt(0).getHeight() - toolbarHeight);
    }

    @Override
    public void scrollTo(int x, int y) {
        int max = getMaxY();
        int target = canScroll ? Math.max(0, Math.min(y, max)) : 0;
        super.scrollTo(x, target);
        if (onScrollListener != null && max > 0) {
            onScrollListener.onScroll(target, max);
        }
    }
}
