package com.qianfanyun.base.wedgit.myscrolllayout;

import android.view.View;

/** A page inside a ScrollableLayout: whether it can still scroll, its scrolling view, back to its top. */
public interface ScrollChild {
    boolean canScroll(int direction);

    View getReplyView();

    void scrollToTop();
}
