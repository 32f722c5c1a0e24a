package com.pelmevex.app74590.headerscrolllayout;

/**
 * Helper of a layout whose header scrolls away: its pages are ScrollableContainers, which the
 * layout brings back to their top or has reload their data.
 */
public class HeaderScrollHelper {

    /** A page of the layout's body. */
    public interface ScrollableContainer {
        void scrollToTop();

        void refreshData();
    }
}
