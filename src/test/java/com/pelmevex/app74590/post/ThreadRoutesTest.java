/*
 * Calls the app's Retrofit services, built by `ApiClient`, against the test server to check the
 * thread detail route and the like, collect, reply and delete routes. `detail` fetches a thread
 * and returns null on any non-zero ret, so tests can see both changed fields and missing threads.
 * Tests sign in partway through to see the viewer's own marks change.
 */
package com.pelmevex.app74590.post;

import static com.pelmevex.app74590.tools.TestServer.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.forum.PostData;
import com.qianfanyun.base.entity.my.CollectResponse;
import com.pelmevex.app74590.tools.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import api.ForumService;
import api.PostApiService;
import id.UserSession;
import network.ApiClient;
import service.PostService;
import stubserver.StubServer;

/** The replacement server's thread page and its actions, as the app's APIs call them. */
@RunWith(RobolectricTestRunner.class)
public class ThreadRoutesTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        UserSession.getInstance().clear();
        TestServer.stop();
    }


    /**
     * The arguments after tid stay fixed. A ret other than 0 yields null, which the unknown-thread
     * and deleted-thread checks rely on.
     */
    private static PostData detail(String tid) throws Exception {
        BaseEntity<PostData> answer = ApiClient.getInstance().create(PostService.class)
                .getPostDetail(new HashMap<>(), tid, 1, 0, 0, 2, 0, "0", 0).execute().body();
        return answer.getRet() == 0 ? answer.getData() : null;
    }

    @Test
    public void threadPageHoldsTheThreadItsRepliesAndTheViewersMarks() throws Exception {
        PostData page = detail("1");
        assertTrue(page.getData().contains("Welcome to the Town Square"));
        assertTrue(page.getData().contains("Hello everyone!"));
        assertEquals(2, page.getParams().getReplies());
        assertEquals(1, page.getParams().getPingnum());
        assertEquals(0, page.getParams().getIsping());
        signIn(3);
        // Once signed in as user 3, the seeded like and favourite show as `isping` and `isfavor`
        // 1.
        assertEquals(1, detail("1").getParams().getIsping());
        assertEquals(1, detail("1").getParams().getIsfavor());
        assertNull(detail("999"));
    }

    @Test
    public void likeCollectAndReplyChangeWhatThePageShows() throws Exception {
        signIn(2);
        PostApiService api = ApiClient.getInstance().create(PostApiService.class);
        // The first argument 1 likes and 0 unlikes: the count goes from 1 to 2 and back to 1.
        assertEquals(0, api.likeThread(1, "1", "1", "1", 3).execute().body().getRet());
        assertEquals(2, detail("1").getParams().getPingnum());
        api.likeThread(0, "1", "1", "1", 3).execute();
        assertEquals(1, detail("1").getParams().getPingnum());
        BaseEntity<CollectResponse> collect = api.collectThread(2, 1).execute().body();
        assertEquals(1, collect.getData().getFavorite());
        assertEquals(1, detail("2").getParams().getIsfavor());
        BaseEntity<JSONObject> reply = api.reply(2, "0", "Thanks, found it", 0).execute().body();
        assertEquals(0, reply.getRet());
        assertTrue(detail("2").getData().contains("Thanks, found it"));
        assertEquals(2, detail("2").getParams().getReplies());
        // Whitespace-only text and a reply to pid "99" must both be refused.
        assertFalse(api.reply(2, "0", "  ", 0).execute().body().getRet() == 0);
        assertFalse(api.reply(2, "99", "to nobody", 0).execute().body().getRet() == 0);
    }

    @Test
    public void guestsMayNotActAndOnlyTheAuthorDeletes() throws Exception {
        PostApiService api = ApiClient.getInstance().create(PostApiService.class);
        // No one is signed in yet, so the like is refused.
        assertFalse(api.likeThread(1, "1", "1", "1", 3).execute().body().getRet() == 0);
        signIn(2);
        ForumService forum = ApiClient.getInstance().create(ForumService.class);
        // User 2 may not delete thread 1 but may delete thread 2, which the detail route then no
        // longer returns.
        assertFalse(forum.deleteThread("1", "1").execute().body().getRet() == 0);
        assertEquals(0, forum.deleteThread("2", "1").execute().body().getRet());
        assertNull(detail("2"));
    }
}
