package com.pelmevex.app74590.event.forum;

/**
 * Asks the board list of one order (e.g. "hits") to reload; with a double tap it first scrolls to
 * its top.
 */
public class ReloadEvent {
    private final String order;
    private boolean doubleTap;

    public ReloadEvent(String order) {
        this.order = order;
    }

    public String getOrder() {
        return order;
    }

    public void setDoubleTap(boolean doubleTap) {
        this.doubleTap = doubleTap;
    }

    /** True for a double tap: the list goes back to its top before reloading. */
    public boolean isScrollToTop() {
        return doubleTap;
    }
}
