/*
 * Holds an h5 string and a WechatBean of five strings: appid, mini_direct, gid, qrcode and page.
 */
package com.pelmevex.app74590.entity;

public class WaiMaiLinkEntity {
    public String h5;
    public WechatBean wechat;

    public static class WechatBean {
        public String appid;
        public String mini_direct;
        public String gid;
        public String qrcode;
        public String page;
    }
}
