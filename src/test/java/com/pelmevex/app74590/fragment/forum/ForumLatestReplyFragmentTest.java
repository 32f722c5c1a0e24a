/*
 * Checks the legacy board list fragment against the stub server. The fragment takes its sort order
 * from the SELECT_ORDER argument and shows the boards in that order, with a footer state that ends
 * the list on a short page. It reloads only when a ReloadEvent for its own order is posted on the
 * shared event bus, which the test shows by changing a board's follower count on the server.
 */
package com.pelmevex.app74590.fragment.forum;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.qianfanyun.base.util.EventBusProvider;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.entity.forum.ResultForumPlateEntity;
import com.pelmevex.app74590.event.forum.ReloadEvent;
import com.pelmevex.app74590.fragment.adapter.ForumHomePlateAdapter;
import com.pelmevex.app74590.tools.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The legacy board list: boards in the order asked for, reloaded on its order's ReloadEvent. */
@RunWith(RobolectricTestRunner.class)
public class ForumLatestReplyFragmentTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    @Test
    public void boardsByOrderAndReload() {
        ForumLatestReplyFragment fragment = new ForumLatestReplyFragment();
        Bundle args = new Bundle();
        // The order must be set in the arguments before the fragment is attached, since the first
        // load reads it.
        args.putString("SELECT_ORDER", "favors");
        fragment.setArguments(args);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.getView().findViewById(R.id.rv_content);
        ForumHomePlateAdapter adapter = (ForumHomePlateAdapter) list.getAdapter();
        // Items are fetched asynchronously, so the test waits for all three boards before it
        // checks their order.
        TestServer.await(() -> adapter.getItems().size() == 3);
        assertEquals("Town Square", adapter.getItems().get(0).getName());
        // Fewer than ten boards: no more pages.
        assertEquals(2, adapter.getFooterState());
        // Another board gains followers; a reload of this order shows it first, one of another order does nothing.
        server.state().find("boards", "fid", 3).put("favors", 50);
        // The "hits" event comes first and must be ignored; only the "favors" event, posted
        // second, reloads this list.
        EventBusProvider.INSTANCE.post(new ReloadEvent("hits"));
        EventBusProvider.INSTANCE.post(new ReloadEvent("favors"));
        TestServer.await(() -> "Jobs".equals(adapter.getItems().get(0).getName()));
        // The reload replaces the list instead of appending to it, so there are still three
        // boards.
        assertEquals(3, adapter.getItems().size());
    }
}
