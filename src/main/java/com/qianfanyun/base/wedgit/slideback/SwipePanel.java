package com.qianfanyun.base.wedgit.slideback;

/**
 * Swipe-to-go-back of a screen: a full swipe from the edge is reported to its listener.
 */
public class SwipePanel {
    public interface OnFullSwipeListener {
        void onFullSwipe(SwipePanel view, int slideOffset);
    }
}
