/*
 * Tests the live-viewer flow against the stub server, which is seeded before each test with live
 * room 5: owned by user 1, live, and with no viewers. signIn gets a token from the server's state
 * and puts it in UserSession. open follows a live link from MainTabActivity to LookLiveActivity
 * and waits for the room's data. chat lays out the chat list and reads its rows as text. Other
 * viewers are played by raw WebSockets connected to the room's ws_url, and the streamer's finish
 * is sent as a plain HTTP call with a bearer token.
 */
package com.pelmevex.app74590.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app74590.MainTabActivity;
import com.pelmevex.app74590.activity.live.LiveLookFinishActivity;
import com.pelmevex.app74590.activity.live.LookLiveActivity;
import com.pelmevex.app74590.tools.TestServer;
import com.pelmevex.app74590.util.JumpUtils;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.live.LiveSocketHelper;
import id.UserSession;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import stubserver.StubServer;

/** The viewer's screen from a live link: the room, bullets and gifts over the room's relay, the end of the live. */
@RunWith(RobolectricTestRunner.class)
public class LookLiveActivityTest {
    private StubServer server;

    @Before
    public void setUp() {
        // The utility library is initialized with the application before the server starts and
        // before any screen is built.
        com.wangjing.utilslibrary.AppUtils.init(org.robolectric.RuntimeEnvironment.getApplication());
        server = TestServer.start();
        // start_time is the current time, and status is 1, which the guest test later changes to 2
        // to end the live.
        server.state().table("live_rooms").add(JSONObject.parseObject("{\"id\":5,\"uid\":1,\"title\":\"Dumplings live\","
                + "\"status\":1,\"start_time\":" + System.currentTimeMillis() + ",\"viewers\":[]}"));
    }

    @After
    public void tearDown() {
        UserSession.getInstance().clear();
        TestServer.stop();
    }

    /**
     * Logs the user in on the stub server, stores the token and id in UserSession so the app's own
     * requests carry them, and returns the token for tests that call the server directly.
     */
    private String signIn(int uid) {
        String token = server.state().login(server.state().find("users", "uid", uid));
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(uid);
        user.setToken(token);
        UserSession.getInstance().updateUserData(user);
        return token;
    }

    private LookLiveActivity open() {
        MainTabActivity host = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // Going through openUrl checks that the link routes to LookLiveActivity. The captured
        // intent is then used to build that screen.
        JumpUtils.openUrl(host, "pelmevex://live?id=5");
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(LookLiveActivity.class.getName(), intent.getComponent().getClassName());
        LookLiveActivity screen = Robolectric.buildActivity(LookLiveActivity.class, intent).setup().get();
        TestServer.await(() -> screen.getLiveBean() != null);
        return screen;
    }

    private List<String> chat(LookLiveActivity screen) {
        List<String> rows = new ArrayList<>();
        // measure(0, 0) passes UNSPECIFIED specs, and the 480×2000 layout binds the rows so
        // getChildAt can read them. Each row is expected to be a TextView.
        screen.getBinding().rvChatLooklive.measure(0, 0);
        screen.getBinding().rvChatLooklive.layout(0, 0, 480, 2000);
        for (int i = 0; i < screen.getBinding().rvChatLooklive.getChildCount(); i++) {
            rows.add(((TextView) screen.getBinding().rvChatLooklive.getChildAt(i)).getText().toString());
        }
        return rows;
    }

    @Test
    public void viewerSeesTheRoomSendsBulletsGetsGiftsAndTheEndOfTheLive() throws Exception {
        signIn(2);
        LookLiveActivity screen = open();
        assertEquals("alice", screen.getBinding().liveInfoLayout.tvLiveName.getText().toString());
        // The watch count reads 1观看 for the single viewer.
        assertEquals("1观看", screen.getBinding().liveInfoLayout.tvWatchNum.getText().toString());

        screen.getBinding().etBulletLooklive.setText("hello");
        screen.getBinding().btnSendLooklive.performClick();
        // Chat rows take the form "LV1 <name>: <text>", and the bullet is also stored once in
        // live_bullets for room 5.
        TestServer.await(() -> chat(screen).contains("LV1 bob: hello"));
        assertEquals(1, server.state().where("live_bullets", "room_id", 5).size());

        // Another viewer, carol, sends two dumplings (10 gold each) over the room's relay; alice streams.
        server.state().find("users", "uid", 3).put("gold", 50);
        String carolToken = server.state().login(server.state().find("users", "uid", 3));
        WebSocket carol = LiveSocketHelper.INSTANCE.createWebSocket(screen.getLiveBean().ws_url + "?token=" + carolToken,
                new WebSocketListener() {});
        // A message of type "-2" sends a gift, here with gift_id 2 and num 2.
        carol.send("{\"type\":\"-2\",\"gift_id\":2,\"num\":2}");
        TestServer.await(() -> chat(screen).contains("LV1 carol 送出 饺子 x2"));
        assertEquals(30, server.state().find("users", "uid", 3).getIntValue("gold"));
        assertEquals(140, server.state().find("users", "uid", 1).getIntValue("gold"));
        // The gift sender heads the audience list, and a GiftDisplayDialog fragment is added to
        // the screen.
        assertEquals("carol", screen.getAudienceAdapter().getUsers().get(0).username);
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag("GiftDisplayDialog") != null);
        // 1000 is the WebSocket close code for a normal closure.
        carol.close(1000, null);
        String aliceToken = server.state().login(server.state().find("users", "uid", 1));

        // The streamer ends the live: the viewer's page goes to the end screen.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(server.url() + "live/live/finish")
                .header("authorization", "Bearer " + aliceToken)
                .post(RequestBody.create(MediaType.get("application/x-www-form-urlencoded"), "id=5")).build()).execute()) {
            assertTrue(r.isSuccessful());
        }
        // A one-slot array lets the await lambda keep the intent it found.
        Intent[] end = new Intent[1];
        TestServer.await(() -> (end[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals(LiveLookFinishActivity.class.getName(), end[0].getComponent().getClassName());
        assertEquals("alice", end[0].getStringExtra("username"));
        // The end screen gets the streamer's name and isfollow 1.
        assertEquals(1, end[0].getIntExtra("isfollow", -1));
        LiveLookFinishActivity finish = Robolectric.buildActivity(LiveLookFinishActivity.class, end[0]).setup().get();
        // Built from that intent, the end screen reads 1人看过, counting the one viewer.
        assertEquals("1人看过", finish.getBinding().tvNumLivelookfinish.getText().toString());
    }

    @Test
    public void giftBeyondTheSendersGoldIsRefusedAndNotShown() throws Exception {
        signIn(2);
        LookLiveActivity screen = open();
        // The viewer's own bullet comes back over the room's relay: the page is connected.
        screen.getBinding().etBulletLooklive.setText("hi");
        screen.getBinding().btnSendLooklive.performClick();
        TestServer.await(() -> chat(screen).contains("LV1 bob: hi"));
        String carolToken = server.state().login(server.state().find("users", "uid", 3));
        WebSocket carol = LiveSocketHelper.INSTANCE.createWebSocket(screen.getLiveBean().ws_url + "?token=" + carolToken,
                new WebSocketListener() {});
        // The gift is sent before a plain message of type "-1" over the same socket. "after" then
        // marks the point by which the gift must have shown if it were accepted.
        carol.send("{\"type\":\"-2\",\"gift_id\":1,\"num\":1}");
        carol.send("{\"type\":\"-1\",\"content\":\"after\"}");
        TestServer.await(() -> chat(screen).contains("LV1 carol: after"));
        // Only two rows, bob's "hi" and carol's "after", mean that no gift row was added.
        assertEquals(2, chat(screen).size());
        // No gift record was stored for the room either.
        assertEquals(0, server.state().where("live_gift_records", "room_id", 5).size());
        carol.close(1000, null);
    }

    @Test
    public void guestSignsInFromSendThenTheSocketCarriesTheNewTokenAndARefusalIsShown() {
        MainTabActivity host = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        JumpUtils.openUrl(host, "pelmevex://live?id=5");
        // No one is signed in, so pressing send starts LoginActivity instead of sending.
        LookLiveActivity screen = Robolectric.buildActivity(LookLiveActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        TestServer.await(() -> screen.getLiveBean() != null);
        screen.getBinding().btnSendLooklive.performClick();
        assertEquals("com.pelmevex.app74590.activity.LoginActivity",
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Signed in on the login screen; back on the room, the bullet goes over a socket with the new token.
        signIn(2);
        screen.getBinding().etBulletLooklive.setText("hello");
        screen.getBinding().btnSendLooklive.performClick();
        TestServer.await(() -> chat(screen).contains("LV1 bob: hello"));
        // The relay refuses a bullet once the live is over: the refusal is shown.
        server.state().find("live_rooms", "id", 5).put("status", 2);
        screen.getBinding().etBulletLooklive.setText("late");
        screen.getBinding().btnSendLooklive.performClick();
        // The refusal is shown as a toast reading 直播已结束.
        TestServer.await(() -> "直播已结束".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void followFromTheEndScreenNeedsSignInThenHidesTheButton() {
        // The end screen is opened directly with carol's uid and name, without going through a
        // live.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), LiveLookFinishActivity.class);
        intent.putExtra("uid", 3);
        intent.putExtra("username", "carol");
        LiveLookFinishActivity screen = Robolectric.buildActivity(LiveLookFinishActivity.class, intent).setup().get();
        screen.getBinding().btnFollowLivelookfinish.performClick();
        assertEquals("com.pelmevex.app74590.activity.LoginActivity",
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        signIn(2);
        // Running the main looper's pending work after signing in lets the screen settle before
        // the second click.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        screen.getBinding().btnFollowLivelookfinish.performClick();
        TestServer.await(() -> screen.getBinding().btnFollowLivelookfinish.getVisibility() == android.view.View.GONE);
        // Exactly one follow row points to uid 3 once the button has hidden.
        assertEquals(1, server.state().where("follows", "follow_uid", 3).size());
    }
}
