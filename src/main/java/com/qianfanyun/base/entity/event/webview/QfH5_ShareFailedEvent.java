/*
 * Wraps one string, null until set; the setter stores it as given and the getter returns it.
 */
package com.qianfanyun.base.entity.event.webview;

/** A share failed. */
public class QfH5_ShareFailedEvent {
    private String failedReason;

    public String getFailedReason() {
        return failedReason;
    }

    public void setFailedReason(String failedReason) {
        this.failedReason = failedReason;
    }

}
