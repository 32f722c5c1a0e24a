/*
 * Every legacy request goes through one shared OkHttpClient, whose interceptor reads the token on
 * each call, so signing in or out applies to the next request without rebuilding anything. get and
 * post drop null-valued fields and hand the built request to send. send calls onBefore, enqueues
 * the call, reads the answer on OkHttp's thread and posts the callback work to the main looper. A
 * delivered call ends with onSuccess or onError, then onAfter. A call found cancelled before
 * posting gets none of these, though its onBefore has already run.
 */
package com.pelmevex.app74590.api;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app74590.base.retrofit.HostManager;
import com.pelmevex.app74590.callback.ResponseCallback;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import id.UserSession;

/**
 * The shared part of the legacy OkHttp 2 clients: a GET or form POST to the host setting's server (with
 * the session's token), the
 * answer parsed with fastjson into the callback's type (or the entity that the method names, for a raw
 * callback) and handed to the callback on the main thread.
 */
abstract class LegacyClient<T> {
    /**
     * Static, so every subclass and instance shares its settings, interceptor and tag cancelling.
     */
    static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    static {
        CLIENT.setConnectTimeout(15, TimeUnit.SECONDS);
        CLIENT.setReadTimeout(15, TimeUnit.SECONDS);
        // The signed-in session's token, as ApiClient sends it.
        CLIENT.interceptors().add(chain -> {
            String token = UserSession.getInstance().getToken();
            // A null or empty token sends the request unchanged, with no authorization header.
            return chain.proceed(token == null || token.isEmpty() ? chain.request()
                    : chain.request().newBuilder().header("authorization", "Bearer " + token).build());
        });
    }

    /** Drops the requests made with this tag: their callbacks are not called. */
    public static void cancel(Object tag) {
        // post builds its request without a tag, so only requests from get with a non-null tag can
        // match here.
        CLIENT.cancel(tag);
    }

    static Map<String, Object> params(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            // Expects alternating String keys and values; an odd count throws
            // ArrayIndexOutOfBoundsException. The LinkedHashMap keeps fields in written order, and
            // a repeated key keeps its first position with the last value.
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    void get(String path, Map<String, Object> params, String entity, Object tag, ResponseCallback<T> callback) {
        HttpUrl.Builder url = HttpUrl.parse(HostManager.HOST + path).newBuilder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            // Null values are left out rather than sent as "null": params("uid", null, "page", 2)
            // gives only page=2.
            if (e.getValue() != null) {
                url.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        send(new Request.Builder().url(url.build()).tag(tag).build(), entity, callback);
    }

    void post(String path, Map<String, Object> params, String entity, ResponseCallback<T> callback) {
        FormEncodingBuilder form = new FormEncodingBuilder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            if (e.getValue() != null) {
                form.add(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        send(new Request.Builder().url(HostManager.HOST + path).post(form.build()).build(), entity, callback);
    }

    private void send(final Request request, final String entity, final ResponseCallback<T> callback) {
        // Runs on the calling thread before the request is queued, not on the main looper.
        callback.onBefore(request);
        final Call call = CLIENT.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request req, IOException e) {
                if (call.isCanceled()) {
                    return;
                }
                MAIN.post(() -> {
                    try {
                        callback.onError(request, e, -1);
                    } finally {
                        callback.onAfter();
                    }
                });
            }

            @Override
            public void onResponse(Response response) throws IOException {
                final int code = response.code();
                // The body is read here, off the main thread, for every status.
                final String body = response.body().string();
                // Checked after reading, so a cancel that comes after this point still delivers.
                if (call.isCanceled()) {
                    return;
                }
                MAIN.post(() -> {
                    try {
                        // Any status but 200, e.g. 404, becomes onError(request, IOException("HTTP
                        // 404"), 404), and the body is ignored.
                        if (code != 200) {
                            callback.onError(request, new IOException("HTTP " + code), code);
                            return;
                        }
                        T parsed;
                        try {
                            parsed = JSON.parseObject(body, typeOf(callback, entity));
                        } catch (RuntimeException | ClassNotFoundException e) {
                            callback.onError(request, e, -1);
                            return;
                        }
                        // Outside the parse try, so an exception thrown by onSuccess is not
                        // reported through onError.
                        callback.onSuccess(parsed);
                    } finally {
                        // Runs after either branch, including the early returns and a throwing
                        // callback.
                        callback.onAfter();
                    }
                });
            }
        });
    }

    /** The callback's type argument, else the entity class that the method names (for a raw callback). */
    private static Type typeOf(ResponseCallback<?> callback, String entity) throws ClassNotFoundException {
        // For new ResponseCallback<SimpleReplyEntity>() {}, the method's entity string is ignored.
        return callback.entityType != null ? callback.entityType : Class.forName(entity);
    }
}
