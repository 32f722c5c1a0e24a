package com.qianfanyun.base.entity.event.webview;

/** A share went out on a platform. */
public class QfH5_ShareSuccessEvent {
    private int platType;

    public int getPlatType() {
        return platType;
    }

    public void setPlatType(int platType) {
        this.platType = platType;
    }

}
