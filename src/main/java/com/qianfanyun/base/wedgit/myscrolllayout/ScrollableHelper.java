package com.qianfanyun.base.wedgit.myscrolllayout;

import android.view.View;

/** Tells a ScrollableLayout which inner view scrolls once its header is gone. */
public class ScrollableHelper {

    /** A page of the layout's body: the view that scrolls inside it. */
    public interface Scrollable {
        View getScrollableView();
    }

    private Scrollable current;

    public void setCurrentScrollableContainer(Scrollable scrollable) {
        this.current = scrollable;
    }

    /** True when the current page's view is at its top (or there is none). */
    public boolean isTop() {
        View view = current == null ? null : current.getScrollableView();
        return view == null || !view.canScrollVertically(-1);
    }
}
