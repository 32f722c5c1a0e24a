package com.qianfanyun.base.entity.my;

/** The user's real-name (face) authentication: status -1 not submitted, 0 in review, 1 passed on the local site, 2 passed. */
public class FaceAuthResultEntity {
    private Integer status;

    public Integer getStatus() { return status; }
    public void setStatus(Integer status) { this.status = status; }
}
