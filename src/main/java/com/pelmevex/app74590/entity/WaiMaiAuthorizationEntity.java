/*
 * Public fields: elm_url, a bind Integer that can be null, and an AuthUrlBean holding mobile_url
 * and url.
 */
package com.pelmevex.app74590.entity;

public class WaiMaiAuthorizationEntity {
    public String elm_url;
    public Integer bind;
    public AuthUrlBean auth_url;

    public static class AuthUrlBean {
        public String mobile_url;
        public String url;
    }
}
