package com.pelmevex.app74590.base.retrofit;

/**
 * The one host setting: the server address that every name of it reads (ApiClient's base URL,
 * ApiConfig.baseUrl, UrlConfig.BASE_URL, HostConfig.BASE_URL, AppUrls.baseUrl, HostUtils, R.string.host's
 * default). It ends with '/'. It starts from the system property "app.host" (else R.string.host's value);
 * the start (LaunchApp) points it at the replacement server with {@link #setHost}.
 */
public class HostManager {
    public static final String DEFAULT_HOST = "http://127.0.0.1:8080/";

    public static String HOST = System.getProperty("app.host", DEFAULT_HOST);

    public static void setHost(String url) {
        HOST = url.endsWith("/") ? url : url + "/";
        server.ApiConfig.baseUrl = HOST;
        com.pelmevex.app74590.common.UrlConfig.BASE_URL = HOST;
        urls.HostConfig.BASE_URL = HOST;
        host.AppUrls.baseUrl = HOST;
    }
}
