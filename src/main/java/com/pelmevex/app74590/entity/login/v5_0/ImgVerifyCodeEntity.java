package com.pelmevex.app74590.entity.login.v5_0;

/**
 * The server's image-captcha answer: whether a captcha is required (open = 1), the session key
 * that ties it to the next request, and the image as a base64 data URL.
 */
public class ImgVerifyCodeEntity {
    private int open;
    private String sessKey;
    private String captcha;

    public int getOpen() { return open; }
    public void setOpen(int open) { this.open = open; }
    public String getSessKey() { return sessKey; }
    public void setSessKey(String sessKey) { this.sessKey = sessKey; }
    public String getCaptcha() { return captcha; }
    public void setCaptcha(String captcha) { this.captcha = captcha; }
}
