package com.pelmevex.app74590.fragment.channel;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.fragment.home.HomeInfoFlowFragment;
import com.pelmevex.app74590.tools.TestServer;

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

    @Test
    public void showsTheChannelsInfoFlow() {
        Bundle bundle = new Bundle();
        bundle.putString("cid", "2");
        ChannelFragment channel = ChannelFragment.newInstance(bundle, false);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, channel).commitNow();
        TestServer.await(() -> channel.getChildFragmentManager().findFragmentById(R.id.fl_channel_content) != null);
        HomeInfoFlowFragment column = (HomeInfoFlowFragment) channel.getChildFragmentManager().findFragmentById(R.id.fl_channel_content);
        TestServer.await(() -> column.adapter != null && column.adapter.getAdapters().size() > 0);
        assertEquals(2, column.channelId);
        assertEquals(11, column.adapter.getAdapters().size());
    }
}
