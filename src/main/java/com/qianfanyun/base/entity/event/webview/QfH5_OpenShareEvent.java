/*
 * Holds the page's tag and an int platform code, both set and read without checks. platform reads
 * 0 when it was never set.
 */
package com.qianfanyun.base.entity.event.webview;

/** The page shares straight to one platform. */
public class QfH5_OpenShareEvent {
    private String tag;
    private int platform;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

}
