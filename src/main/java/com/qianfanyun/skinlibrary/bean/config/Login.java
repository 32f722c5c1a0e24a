package com.qianfanyun.skinlibrary.bean.config;

/**
 * Look of the sign-in screens: style "1" is the plain white form, any other the form over the
 * background picture.
 */
public class Login {
    private String style = "2";
    private int status_white = 1;

    public String getStyle() { return style; }
    public void setStyle(String style) { this.style = style; }
    public int getStatus_white() { return status_white; }
    public void setStatus_white(int status_white) { this.status_white = status_white; }
}
