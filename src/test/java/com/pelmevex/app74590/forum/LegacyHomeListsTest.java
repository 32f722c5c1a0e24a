/*
 * Loads the first page of each legacy home list from the stub server. show hosts a fragment in a
 * fresh FragmentActivity, waits for its list to fill, and returns its FooterListAdapter. Each test
 * then checks the rows, their order, and the footer state that tells whether more pages may
 * follow.
 */
package com.pelmevex.app74590.forum;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.fragment.adapter.FooterListAdapter;
import com.pelmevex.app74590.fragment.home.HomeActivityFragment;
import com.pelmevex.app74590.fragment.home.HomeDynamicFragment;
import com.pelmevex.app74590.fragment.home.HomeHotFragment;
import com.pelmevex.app74590.tools.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The legacy home lists (OkHttp 2 clients) load their first page from the server. */
@RunWith(RobolectricTestRunner.class)
public class LegacyHomeListsTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /**
     * commitNow creates the fragment's view at once, so the list can be looked up straight away.
     */
    private FooterListAdapter<?> show(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
        // The adapter is set up or filled asynchronously, so the wait checks that an adapter
        // exists and that its count is above one, meaning at least one row sits beside the footer.
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        return (FooterListAdapter<?>) list.getAdapter();
    }

    @Test
    public void hotThreadsByReplies() {
        FooterListAdapter<?> adapter = show(new HomeHotFragment());
        // The server's hot list is sorted by reply count, so thread 3's title comes first.
        assertEquals(10, adapter.getItems().size());
        // Thread 3 has the most replies (12).
        assertEquals("The bridge reopens on Monday", ((com.pelmevex.app74590.entity.home.HomeHotEntity.DataEntity) adapter.getItems().get(0)).getTitle());
        // Five or more rows: more may follow (footer state 1).
        assertEquals(1, adapter.getFooterState());
    }

    @Test
    public void activitiesEndWithShortPage() {
        FooterListAdapter<?> adapter = show(new HomeActivityFragment());
        // Only three activities, fewer than a full page, so the footer state is 2 (no more pages),
        // unlike the state 1 of a full list.
        assertEquals(3, adapter.getItems().size());
        assertEquals(2, adapter.getFooterState());
    }

    @Test
    public void dynamicsNewestFirst() {
        FooterListAdapter<?> adapter = show(new HomeDynamicFragment());
        assertEquals(10, adapter.getItems().size());
        // Newest first: the latest thread's title leads the ten rows.
        assertEquals("Bakery needs a morning helper", ((com.pelmevex.app74590.entity.home.HomeDynamicEntity.DataEntity.ListEntity) adapter.getItems().get(0)).getTitle());
    }
}
