package com.pelmevex.app74590.event;

/** The page's order of replies (sort, order and filter types) for the screen with the tag. */
public class SortEvent {
    private String tag;
    private int sortType;
    private int orderType;
    private int filterType;

    public SortEvent(String tag, int sortType, int orderType, int filterType) {
        this.tag = tag;
        this.sortType = sortType;
        this.orderType = orderType;
        this.filterType = filterType;
    }

    public String getTag() {
        return tag;
    }

    public int getSortType() {
        return sortType;
    }

    public int getOrderType() {
        return orderType;
    }

    public int getFilterType() {
        return filterType;
    }
}
