package com.qianfanyun.base.entity.gift;

/** A gift a user was given: its cover and how many of it. */
public class GiftDataEntity {
    private String cover;
    private int num;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
