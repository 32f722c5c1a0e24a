/*
 * Exercises the streamer flow against the local test server. Each test starts from a signed-in
 * user, or from none, and reaches the start-live screen the way a link does. It then checks both
 * the screen's views and the `live_rooms` rows the server holds. `setUp` starts the server.
 * `tearDown` clears the session, destroys the stream manager's current push and stops the server,
 * so no user or push carries into the next test. The room's status reads 1 while live and 2 once
 * ended, and main-looper time is advanced by hand where the push waits on a countdown.
 */
package com.pelmevex.app74590.live;

import static com.pelmevex.app74590.tools.TestServer.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app74590.MainTabActivity;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.Test;
import com.pelmevex.app74590.activity.live.LiveFinishActivity;
import com.pelmevex.app74590.activity.live.StartLiveActivity;
import com.pelmevex.app74590.tools.TestServer;
import com.pelmevex.app74590.util.JumpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.live.LiveStreamManager;
import id.UserSession;
import stubserver.StubServer;

/** The streamer's screen from its link (create a room, push, end, summary) and the live-push trial screen. */
@RunWith(RobolectricTestRunner.class)
public class StartLiveActivityTest {
    /**
     * Server handle from the latest `setUp`; `room()` reads rows through it and the trial test
     * seeds a row into it.
     */
    private StubServer server;

    @Before
    public void setUp() {
        // The utility library needs the application context before any screen is built.
        com.wangjing.utilslibrary.AppUtils.init(org.robolectric.RuntimeEnvironment.getApplication());
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        UserSession.getInstance().clear();
        // Destroying the manager here keeps `LiveStreamManager.current()` in one test from showing
        // the previous test's push.
        LiveStreamManager.destroy();
        TestServer.stop();
    }


    /**
     * Builds a `MainTabActivity` host and hands the link to `JumpUtils`, then takes the intent it
     * started and checks its target. It builds `StartLiveActivity` from that same intent, so any
     * extras the dispatcher added reach the screen. If the link starts no activity,
     * `getComponent()` is called on null and the test errors.
     */
    private StartLiveActivity open() {
        MainTabActivity host = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        JumpUtils.openUrl(host, "pelmevex://create_live");
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(StartLiveActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(StartLiveActivity.class, intent).setup().get();
    }

    /**
     * Returns the first `live_rooms` row whose `uid` matches, or null when there is none. The loop
     * returns on its first pass, so any further match is ignored.
     */
    private JSONObject room(int uid) {
        for (JSONObject r : server.state().where("live_rooms", "uid", uid)) {
            return r;
        }
        return null;
    }

    @org.junit.Test
    public void streamerOpensARoomPushesToItAndEndsWithTheSummary() {
        signIn(1);
        StartLiveActivity screen = open();
        // The title is set before start so the created row carries it, as the title assertion
        // checks.
        screen.getBinding().etLiveTitle.setText("Dumplings live");
        screen.getBinding().setupPanel.startButton.performClick();
        // The live-info layout turns visible only after the server has answered with the new room,
        // so the row is present once the wait ends.
        TestServer.await(() -> screen.getBinding().liveInfoLayout.getRoot().getVisibility() == View.VISIBLE);
        JSONObject room = room(1);
        assertEquals("Dumplings live", room.getString("title"));
        assertEquals(1, room.getIntValue("status"));
        // The push goes to the room's address on this machine, after the 3-second countdown.
        assertEquals("rtmp://127.0.0.1/live/" + room.getIntValue("id"), LiveStreamManager.current().getUrl());
        // Idling 4 seconds passes the countdown with a second to spare; without it `isStreaming()`
        // is still false.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(LiveStreamManager.current().isStreaming());
        assertEquals(View.VISIBLE, screen.getBinding().startPanel.getRoot().getVisibility());

        screen.getBinding().startPanel.closeButton.performClick();
        // Checks the confirm dialog by its cancel button's label, then confirms through the ok
        // button.
        assertEquals("取消", ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.cancel)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        // A one-element array lets the lambda keep the intent it polled. `getNextStartedActivity`
        // removes the intent it returns, so calling it a second time would give null.
        Intent[] summary = new Intent[1];
        TestServer.await(() -> (summary[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals(2, room.getIntValue("status"));
        assertTrue(screen.isFinishing());
        assertEquals(LiveFinishActivity.class.getName(), summary[0].getComponent().getClassName());
        // No gifts were received, and this was user 1's first stream, which the summary screen
        // turns into its count line.
        assertEquals("0", summary[0].getStringExtra("gift"));
        assertEquals("1", summary[0].getStringExtra("num"));
        LiveFinishActivity finish = Robolectric.buildActivity(LiveFinishActivity.class, summary[0]).setup().get();
        assertEquals("这是您的第1次直播", finish.getBinding().tvCountLivefinish.getText().toString());
    }

    @org.junit.Test
    public void summaryOfAStreamerWithoutAvatarShowsItsFiguresAndGoesBack() {
        // Only `duration` and `num` are given, with no avatar or user data, so the summary must
        // build from these alone; `num` 2 appears in the count text.
        Intent summary = new Intent().putExtra("duration", "00:10:00").putExtra("num", "2");
        LiveFinishActivity finish = Robolectric.buildActivity(LiveFinishActivity.class, summary).setup().get();
        assertEquals("这是您的第2次直播", finish.getBinding().tvCountLivefinish.getText().toString());
        finish.findViewById(R.id.btn_back_livefinish).performClick();
        assertTrue(finish.isFinishing());
    }

    /**
     * There is no `signIn` here and `tearDown` cleared the session. `open()` still succeeds
     * because the link resolves regardless, and the screen itself then finishes and starts login.
     */
    @org.junit.Test
    public void signedOutStreamerIsSentToLogin() {
        StartLiveActivity screen = open();
        assertTrue(screen.isFinishing());
        assertEquals("com.pelmevex.app74590.activity.LoginActivity",
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @org.junit.Test
    public void leavingWhileLiveEndsTheRoomWithoutTheSummary() {
        signIn(2);
        StartLiveActivity screen = open();
        screen.getBinding().setupPanel.startButton.performClick();
        // A non-null live bean means the server has created the room.
        TestServer.await(() -> screen.getLiveBean() != null);
        // Back while live asks for confirmation; only the ok click ends the room.
        screen.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertTrue(screen.isFinishing());
        // Ending the room is a server call, so the test waits for status 2. No started activity
        // means leaving this way skips the summary.
        TestServer.await(() -> room(2).getIntValue("status") == 2);
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @org.junit.Test
    public void trialScreenPushesAndDeletesTheStreamersRoomOnBack() {
        signIn(1);
        // Seeds room 7 for user 1 straight into server state, so the trial screen has a room to
        // push to and, on back, to remove.
        server.state().table("live_rooms").add(JSONObject.parseObject(
                "{\"id\":7,\"uid\":1,\"title\":\"t\",\"status\":1,\"start_time\":0,\"viewers\":[]}"));
        ActivityController<Test> controller = Robolectric.buildActivity(Test.class, new Intent()).setup();
        controller.get().findViewById(R.id.img).performClick();
        // `idle()` runs posted work without advancing time, so this push starts with no countdown.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(LiveStreamManager.current());
        assertTrue(LiveStreamManager.current().isStreaming());
        controller.get().onBackPressed();
        TestServer.await(() -> !LiveStreamManager.current().isStreaming());
        // Null, not status 2: the row is removed from the table rather than marked ended.
        assertNull(room(1));
    }
}
