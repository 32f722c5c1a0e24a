package com.pelmevex.app74590.event.forum;

/** The page tells the number of pages of replies and of likes. */
public class TotalPageEvent {
    private String tag;
    private int totalPage;
    private int likeNum;

    public TotalPageEvent(String tag, int totalPage, int likeNum) {
        this.tag = tag;
        this.totalPage = totalPage;
        this.likeNum = likeNum;
    }

    public String getTag() {
        return tag;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getLikeNum() {
        return likeNum;
    }
}
