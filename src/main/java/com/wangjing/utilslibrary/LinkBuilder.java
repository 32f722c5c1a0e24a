package com.wangjing.utilslibrary;

import android.net.Uri;

import java.util.Map;

/**
 * Builds the app's own links.
 */
public class LinkBuilder {

    public static final LinkBuilder INSTANCE = new LinkBuilder();

    /** The link scheme://host?key=value&... (values encoded), e.g. a page of the app to open. */
    public String buildUrl(String scheme, String host, Map<String, String> params) {
        Uri.Builder builder = new Uri.Builder().scheme(scheme).authority(host);
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                builder.appendQueryParameter(e.getKey(), e.getValue());
            }
        }
        return builder.build().toString();
    }
}
