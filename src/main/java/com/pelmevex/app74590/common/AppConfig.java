package com.pelmevex.app74590.common;

/** The legacy client's fixed request fields: its user agent, client key and the manifest key of its channel. */
public class AppConfig {
    public static final String USER_AGENT = "Pelmevex-Android";
    public static final String CLIENT_KEY = "pelmevex";
    public static final String META_KEY = "UMENG_CHANNEL";
}
