package com.qianfanyun.base.entity.event.pai;

/** A post (fid) was liked (like) or unliked. */
public class PaiPostLikeEvent {
    private int fid;
    private boolean like;

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

}
