package com.pelmevex.app74590.callback;

import com.squareup.okhttp.Request;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Callback of the legacy OkHttp 2 clients (ApiRequest, ForumPublishClient, HttpRequest), on the main
 * thread: onBefore, then onSuccess with the parsed answer (its ret is the caller's to check) or onError
 * with the HTTP status (-1 when no answer came), then onAfter. The answer is parsed into the type argument
 * of the anonymous subclass (new ResponseCallback&lt;Entity&gt;() {...}). Also written
 * com.pelmevex.app74590.common.ResponseCallback, JsonCallback and com.pelmevex.app74590.callback.BaseCallback:
 * point those callers here.
 */
public abstract class ResponseCallback<T> {
    /** The type to parse the answer into, from the subclass's type argument; null for a raw subclass. */
    public final Type entityType;

    public ResponseCallback() {
        Type superclass = getClass().getGenericSuperclass();
        entityType = superclass instanceof ParameterizedType ? ((ParameterizedType) superclass).getActualTypeArguments()[0] : null;
    }

    public void onBefore(Request request) {
    }

    public void onSuccess(T response) {
    }

    public void onError(Request request, Exception e, int code) {
    }

    public void onAfter() {
    }
}
