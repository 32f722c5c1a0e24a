package com.qianfanyun.base.entity.my;

/** The answer to collecting a thread: the viewer's collected count. */
public class CollectResponse {
    private int favorite;

    public int getFavorite() {
        return favorite;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

}
