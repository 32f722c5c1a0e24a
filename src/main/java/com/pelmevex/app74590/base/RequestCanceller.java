package com.pelmevex.app74590.base;

import com.pelmevex.app74590.api.HttpRequest;

/** Drops the legacy client's requests made with this tag (their callbacks are not called). */
public class RequestCanceller {
    public static void cancel(Object tag) {
        HttpRequest.cancel(tag);
    }
}
