package com.qianfanyun.base.entity;

import java.io.Serializable;

/** The server's answer to a praise: the new like count. */
public class PraiseResult implements Serializable {
    private String like_num;

    public String getLike_num() {
        return like_num;
    }

    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }
}
