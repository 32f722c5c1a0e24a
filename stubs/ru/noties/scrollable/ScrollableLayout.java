package ru.noties.scrollable;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for the Scrollable library's ScrollableLayout (a header that scrolls away above a
 * scrolling body; not served): its children stacked, the header above the body.
 */
public class ScrollableLayout extends LinearLayout {

    private CanScrollVerticallyDelegate canScrollVerticallyDelegate;

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** How far the header can scroll away: its height (the first child's). */
    public int getMaxScrollY() {
        return getChildCount() == 0 ? 0 : getChildAt(0).getHeight();
    }

    /** Stops a scroll in progress. */
    public void stopScroll() {
    }

    public void setCanScrollVerticallyDelegate(CanScrollVerticallyDelegate delegate) {
        this.canScrollVerticallyDelegate = delegate;
    }
}
