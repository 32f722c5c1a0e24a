/*
 * Checks that a channel tab loads its own channel's info flow, for both signed-out and signed-in
 * users. column hosts a ChannelFragment for a cid and waits first for its child
 * HomeInfoFlowFragment and then for its first load to settle. titles reads the thread titles in
 * adapter order. A LoginEvent posted on the app bus makes the personal channel load again for the
 * newly signed-in user.
 */
package com.pelmevex.app74590.fragment.channel;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.fragment.home.HomeInfoFlowFragment;
import com.pelmevex.app74590.tools.TestServer;

import java.util.ArrayList;
import java.util.List;

import com.pelmevex.app74590.activity.infoflowmodule.InfoFlowThreadAdapter;
import com.qianfanyun.base.entity.event.LoginEvent;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A channel tab shows its channel's info flow. */
@RunWith(RobolectricTestRunner.class)
public class ChannelFragmentTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /** The channel's info flow as its tab shows it, once its first page is there. */
    private static HomeInfoFlowFragment column(String cid) {
        Bundle bundle = new Bundle();
        bundle.putString("cid", cid);
        ChannelFragment channel = ChannelFragment.newInstance(bundle, false);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, channel).commitNow();
        TestServer.await(() -> channel.getChildFragmentManager().findFragmentById(R.id.fl_channel_content) != null);
        HomeInfoFlowFragment column = (HomeInfoFlowFragment) channel.getChildFragmentManager().findFragmentById(R.id.fl_channel_content);
        TestServer.await(() -> column.page >= 2 && !column.loading);   // a short feed asks for its next page at once
        assertEquals(Integer.parseInt(cid), column.channelId);
        return column;
    }

    /** The thread titles of the channel's first page. */
    private static List<String> titles(String cid) {
        return titles(column(cid));
    }

    /**
     * Walks the adapters in order and keeps the titles of thread adapters only, skipping the tab,
     * footer and other modules.
     */
    private static List<String> titles(HomeInfoFlowFragment column) {
        List<String> titles = new ArrayList<>();
        for (Object module : column.adapter.getAdapters()) {
            if (module instanceof InfoFlowThreadAdapter) {
                titles.add(((InfoFlowThreadAdapter) module).getModuleData().getTitle());
            }
        }
        return titles;
    }

    /** The 我的 channel lists the user's threads, and those of the next one signed in (its LoginEvent). */
    @Test
    public void theMyChannelLoadsAgainOnASignIn() {
        // Channel 4 is the personal channel: its threads depend on the signed-in user, here user
        // 2.
        TestServer.signIn(2);
        try {
            HomeInfoFlowFragment column = column("4");
            assertEquals("Concert in the park tonight", titles(column).get(0));
            TestServer.signIn(1);
            // Signing in through TestServer alone is not enough; the fragment reloads on the
            // LoginEvent, and the main looper is then run for a second so posted work can go
            // ahead.
            MyApplication.getBus().post(new LoginEvent());
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            // The wait needs both loading finished and user 1's newest thread first, so a
            // half-finished reload cannot pass.
            TestServer.await(() -> !column.loading && "Bakery needs a morning helper".equals(titles(column).get(0)));
        } finally {
            id.UserSession.getInstance().clear();
        }
    }

    @Test
    public void eachChannelShowsItsOwnThreads() {
        // Channel 2 needs no sign-in and lists its three threads in this order.
        assertEquals(List.of("Bakery needs a morning helper", "Sunday brunch ideas", "The noodle shop on Main Street"), titles("2"));
        TestServer.signIn(3);
        try {
            assertEquals(List.of("Sunday brunch ideas", "Quiet cafe to work from?", "New bus line 42",
                    "Lost cat near the park", "The bridge reopens on Monday"), titles("4"));
        } finally {
            id.UserSession.getInstance().clear();
        }
    }
}
