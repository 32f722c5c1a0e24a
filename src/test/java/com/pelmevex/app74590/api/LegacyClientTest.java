/*
 * Checks three legacy OkHttp 2 request classes (ApiRequest, ForumPublishClient, HttpRequest) end
 * to end against a StubServer started and stopped around each test. Each call gets the recorder
 * callback, which adds one string per callback to the shared events list. A test can then assert
 * the whole order of onBefore, onSuccess or onError, and onAfter. Waiting on "after", or on the
 * list size, is needed because the callbacks arrive off the test's thread.
 */
package com.pelmevex.app74590.api;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app74590.callback.ResponseCallback;
import com.pelmevex.app74590.tools.TestServer;
import com.qianfanyun.base.entity.BaseEntity;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The legacy OkHttp 2 clients against the replacement server: parsed answer, HTTP error, no server. */
@RunWith(RobolectricTestRunner.class)
public class LegacyClientTest {
    /**
     * An instance field, so JUnit's new instance for each test starts with an empty list.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    private ResponseCallback<BaseEntity<JSONObject>> recorder() {
        return new ResponseCallback<BaseEntity<JSONObject>>() {
            @Override
            public void onBefore(Request request) {
                events.add("before " + request.httpUrl().encodedPath());
            }

            @Override
            public void onSuccess(BaseEntity<JSONObject> response) {
                // Reading site_name from the data shows the answer was parsed into
                // BaseEntity<JSONObject>, not merely received.
                events.add("success " + response.getRet() + " " + response.getData().getString("site_name"));
            }

            @Override
            public void onError(Request request, Exception e, int code) {
                // As the expected list shows, the code is the HTTP status when the server
                // answered, and -1 when no connection was made.
                events.add("error " + code);
            }

            @Override
            public void onAfter() {
                events.add("after");
            }
        };
    }

    @Test
    public void answerIsParsedIntoTheCallbacksType() {
        new ApiRequest<BaseEntity<JSONObject>>().getBaseSetting(recorder());
        TestServer.await(() -> events.contains("after"));
        assertEquals(List.of("before /config/base-setting", "success 0 Pelmevex", "after"), events);
    }

    @Test
    public void httpErrorAndNoServerGoToOnError() {
        // A path that no route serves (the old form of a thread's like): HTTP 404.
        new ForumPublishClient<BaseEntity<JSONObject>>().post("forum/thread/ping", LegacyClient.params(), null, recorder());
        TestServer.await(() -> events.contains("after"));
        // Stopping the server mid-test makes the next request fail to connect.
        TestServer.stop();
        new HttpRequest<BaseEntity<JSONObject>>().getNewTopicList(1, recorder());
        // Six events: three from the 404 call and three from the failed connection.
        TestServer.await(() -> events.size() == 6);
        assertEquals(List.of("before /forum/thread/ping", "error 404", "after", "before /pai/topics", "error -1", "after"), events);
    }
}
