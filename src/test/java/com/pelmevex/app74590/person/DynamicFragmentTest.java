/*
 * Robolectric tests drive a user's dynamics fragment against a stub server that is started fresh
 * for each test. Each test mounts the fragment through show, which sets the uid argument and
 * commits it synchronously into a bare activity. The test then posts a DynamicFilterEvent on the
 * application bus, or calls updateParams, and waits on the ListView adapter's count. Counts
 * include a header row and a footer row, so footer reads the last adapter position to check how
 * the list ended. Tear-down clears the session so that a signed-in user does not carry over into
 * the next test.
 */
package com.pelmevex.app74590.person;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.event.DynamicFilterEvent;
import com.pelmevex.app74590.fragment.person.DynamicFragment;
import com.pelmevex.app74590.fragment.person.DynamicListFragment;
import com.pelmevex.app74590.tools.TestServer;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import id.UserSession;
import stubserver.StubServer;

/** A user's dynamics list: its threads and feed items from the server, and the filters that hide them. */
@RunWith(RobolectricTestRunner.class)
public class DynamicFragmentTest {
    /**
     * Held so a test can issue login tokens from the stub's state. It is reassigned when a test
     * stops and restarts the server.
     */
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
     * setArguments comes before the transaction because a fragment's arguments cannot be replaced
     * once it is added. commitNow means the fragment's view exists when this returns, so callers
     * can look up views at once.
     */
    private static <F extends Fragment> F show(F fragment, String uid) {
        Bundle args = new Bundle();
        args.putString("uid", uid);
        fragment.setArguments(args);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static String footer(ListView list) {
        // The last adapter position is the footer row in these lists. With one header and one
        // footer, a count of 9 leaves 7 content rows. The cast below expects that footer view to
        // be a TextView itself.
        int last = list.getAdapter().getCount() - 1;
        return ((TextView) list.getAdapter().getView(last, null, list)).getText().toString();
    }

    @Test
    public void filterEventLoadsTheUsersThreadsAndFeedItemsNewestFirst() {
        DynamicFragment fragment = show(new DynamicFragment(), "1");
        ListView list = fragment.getView().findViewById(R.id.lv_dynamics);
        MyApplication.getBus().post(new DynamicFilterEvent(true, -1, -1, -1, -1));
        // alice: five threads and two feed items, header and footer rows around them.
        TestServer.await(() -> list.getAdapter().getCount() == 9);
        // Position 1 is the first content row after the header, so this checks that the newest
        // item sorts first.
        assertEquals("Board meeting notes are up",
                ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.tv_content)).getText().toString());
        // This footer text marks that the list reached its end rather than offering to load more.
        assertEquals("已经到底了", footer(list));
    }

    @Test
    public void aSecondFilterEventReplacesTheRowsInsteadOfAddingThem() {
        DynamicFragment fragment = show(new DynamicFragment(), "1");
        ListView list = fragment.getView().findViewById(R.id.lv_dynamics);
        MyApplication.getBus().post(new DynamicFilterEvent(true, -1, -1, -1, -1));
        TestServer.await(() -> list.getAdapter().getCount() == 9);
        // A second event with a different filter value triggers a reload of the same user's rows.
        MyApplication.getBus().post(new DynamicFilterEvent(true, -1, 0, -1, -1));
        // The count must first leave 9 and then come back. Waiting only for 9 could pass on the
        // old rows before the reload ran. Ending at exactly 9 rather than 16 (9 plus 7 appended
        // rows) shows the rows were replaced.
        TestServer.await(() -> list.getAdapter().getCount() != 9);
        TestServer.await(() -> list.getAdapter().getCount() >= 9);
        assertEquals(9, list.getAdapter().getCount());
    }

    @Test
    public void aFailedLoadOffersToLoadAgainFromTheFooter() {
        DynamicFragment fragment = show(new DynamicFragment(), "1");
        ListView list = fragment.getView().findViewById(R.id.lv_dynamics);
        // The server is stopped before the event, so the load request fails and the footer turns
        // into the retry prompt.
        TestServer.stop();
        MyApplication.getBus().post(new DynamicFilterEvent(true, -1, -1, -1, -1));
        TestServer.await(() -> "加载失败，点击重试".equals(footer(list)));
        // The server is restarted before the click so that the retry can succeed.
        server = TestServer.start();
        // The footer view's own click handler starts the reload. Reaching 9 rows shows the retry
        // fetched the full list.
        list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
        TestServer.await(() -> list.getAdapter().getCount() == 9);
    }

    @Test
    public void filtersOfAnotherUserShowTheirHintInsteadOfTheList() {
        DynamicFragment fragment = show(new DynamicFragment(), "1");
        ListView list = fragment.getView().findViewById(R.id.lv_dynamics);
        TextView message = fragment.getView().findViewById(R.id.tv_loading_message);
        // Signed out, followers only: nothing is asked for.
        fragment.updateParams("1", 2, -1, -1, -1);
        assertEquals("关注对方后才能查看TA的动态", message.getText().toString());
        // Only the header and footer rows remain, because no content was loaded.
        assertEquals(2, list.getAdapter().getCount());
        // Signed in, the last ten days only: the rows come with the hint at their end.
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(3);
        // The stub's login issues a token for user 3, so the following request runs as that
        // signed-in user.
        user.setToken(server.state().login(server.state().find("users", "uid", 3)));
        UserSession.getInstance().updateUserData(user);
        fragment.updateParams("1", -1, 3, -1, -1);
        TestServer.await(() -> list.getAdapter().getCount() == 9);
        // Here the hint takes the footer's place at the end of the loaded rows instead of
        // replacing the list.
        assertEquals("对方只展示最近十天的动态", footer(list));
    }

    @Test
    public void dynamicListShowsItsListUnderThePlaceholderHeader() {
        DynamicListFragment fragment = show(new DynamicListFragment(), "1");
        ListView list = fragment.getView().findViewById(R.id.listView);
        // The placeholder header is the single header view. The adapter count of 2 includes that
        // header.
        assertEquals(1, list.getHeaderViewsCount());
        assertEquals(2, list.getAdapter().getCount());
    }
}
