/*
 * Reports the width and height of the full-screen video, together with a tag, through plain
 * accessors. Nothing rejects a zero or negative size, and a size that was never set reads 0.
 */
package com.qianfanyun.base.entity.event.webview;

/** The size of the video the page plays full screen. */
public class FullVideoSizeEvent {
    private String tag;
    private int width;
    private int height;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

}
