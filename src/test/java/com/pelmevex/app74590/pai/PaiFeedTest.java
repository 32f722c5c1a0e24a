/*
 * Tests the feed home in the main screen's second tab, and the topic, talent, newest and
 * active-user screens it leads to, against the test server's seeded users and items. `openFeed`
 * taps the tab, idles the main looper so the tab's fragments attach, and returns the `PaiFragment`
 * nested in the tab's child manager. `list()` has the pager create or return a page so its
 * `RecyclerView` can be read. Lists are measured and laid out by hand before rows are looked up,
 * since `findViewHolderForAdapterPosition` only finds rows that are laid out. `rows()` turns a
 * ranking list into `"name count"` strings for comparison.
 */
package com.pelmevex.app74590.pai;

import static com.pelmevex.app74590.tools.TestServer.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.pelmevex.app74590.MainTabActivity;
import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.LoginActivity;
import com.pelmevex.app74590.activity.Pai.PaiDetailActivity;
import com.pelmevex.app74590.activity.Pai.PaiPublishActivity;
import com.pelmevex.app74590.activity.Pai.PaiSubscribeActivity;
import com.pelmevex.app74590.activity.Pai.PaiTagActivity;
import com.pelmevex.app74590.activity.Pai.PaiTopicActivity;
import com.pelmevex.app74590.fragment.PaiFragment;
import com.pelmevex.app74590.fragment.pai.PaiActiveFragment;
import com.pelmevex.app74590.fragment.pai.PaiCustomFragment_New;
import com.pelmevex.app74590.fragment.pai.PaiFriendFragment;
import com.pelmevex.app74590.fragment.pai.PaiTotalActiveFragment;
import com.pelmevex.app74590.tools.TestServer;
import com.pelmevex.app74590.wedgit.PaiViewPager;
import com.pelmevex.app74590.wedgit.QfPullRefreshRecycleView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.qianfanyun.base.entity.event.LoginEvent;

import id.UserSession;
import imageloader.ImageLoader;
import java.util.List;

import stubserver.StubServer;

/** The feed home in the main screen's "make_friend" tab: header, newest and friends' items, publishing. */
@RunWith(RobolectricTestRunner.class)
public class PaiFeedTest {
    /**
     * Kept so a test can add rows, such as follows, to the server's state.
     */
    private StubServer server;
    @Before
    public void setUp() {
        com.wangjing.utilslibrary.AppUtils.init(RuntimeEnvironment.getApplication());
        // Rows load pictures, so the image loader is given its placeholder colours before any list
        // binds.
        ImageLoader.INSTANCE.init(RuntimeEnvironment.getApplication(), R.color.color_f2f2f2, R.color.color_f2f2f2);
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        UserSession.getInstance().clear();
        TestServer.stop();
    }


    /** The shipped config's second tab (make_friend), as a user taps it. */
    private PaiFragment openFeed(MainTabActivity main) {
        main.findViewById(R.id.main_tab_1).performClick();
        // Idling runs the fragment transactions the tap queued, so the lookups below find attached
        // fragments.
        shadowOf(Looper.getMainLooper()).idle();
        // The casts throw if the shipped config puts another fragment in this tab.
        PaiFriendFragment tab = (PaiFriendFragment) main.getSupportFragmentManager().findFragmentByTag("tab1");
        return (PaiFragment) tab.getChildFragmentManager().findFragmentById(R.id.fl_pai_home);
    }

    private RecyclerView list(PaiFragment feed, int page) {
        PaiViewPager pager = feed.getView().findViewById(R.id.viewPager);
        // `instantiateItem` returns the page fragment at that index, creating it if needed; page 0
        // holds the newest items and page 1 the friends' items.
        androidx.fragment.app.Fragment tab = (androidx.fragment.app.Fragment) pager.getAdapter().instantiateItem(pager, page);
        return tab.getView().findViewById(R.id.recyclerView);
    }

    @Test
    public void newestItemsAndHeaderComeFromTheServerAndAnItemOpensItsPage() {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        PaiFragment feed = openFeed(main);
        RecyclerView newest = list(feed, 0);
        RecyclerView topics = feed.getView().findViewById(R.id.rvTopic);
        // The topic adapter is set once the header's data has arrived from the server.
        TestServer.await(() -> topics.getAdapter() != null);
        // tapping the tab again reloads the feed home, whose first page fills the newest tab
        main.findViewById(R.id.main_tab_1).performClick();
        // 400 ms of main-looper time lets delayed work from the reselect run before the wait.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        // Four newest items are expected on the first page.
        TestServer.await(() -> newest.getAdapter() != null && newest.getAdapter().getItemCount() == 4);
        assertEquals(3, topics.getAdapter().getItemCount());
        RecyclerView hot = feed.getView().findViewById(R.id.rv_hot);
        assertEquals(3, hot.getAdapter().getItemCount());
        // 今日热门 counts the last 24 hours: alice's older item is out
        hot.measure(0, 0);
        // A height of 200 is enough to bind the first hot row; its text is the rank, the name and
        // the count.
        hot.layout(0, 0, 1080, 200);
        assertEquals("1. alice 1", ((TextView) hot.findViewHolderForAdapterPosition(0).itemView).getText().toString());
        // One banner page comes from the server's header data.
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) feed.getView().findViewById(R.id.cycleViewPager)).getAdapter().getCount());

        newest.measure(0, 0);
        newest.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder first = newest.findViewHolderForAdapterPosition(0);
        // Row 0 is item 4, the newest, and its id goes out as the string `"4"`.
        assertEquals("Board meeting notes are up", ((TextView) first.itemView.findViewById(R.id.tv_content)).getText().toString());
        first.itemView.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PaiDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("4", next.getStringExtra("id"));
        // a second tap within a second is taken for a double tap: no second page
        first.itemView.performClick();
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        // showing the last row asked for the page after item 1: none, so the list ends with its footer
        TestServer.await(() -> newest.getAdapter().getItemCount() == 5);
        newest.scrollToPosition(4);   // the footer is laid out however tall the pictures loaded by now make the rows
        newest.measure(0, 0);
        newest.layout(0, 0, 1080, 4000);
        assertEquals(main.getString(R.string.pai_no_more),
                ((TextView) newest.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.tv_not_loading)).getText().toString());
    }

    @Test
    public void friendsTabShowsTheItemsOfTheUsersFollowed() {
        signIn(2);
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        RecyclerView friends = list(openFeed(main), 1);
        // bob follows alice: her two items, newest first
        TestServer.await(() -> friends.getAdapter().getItemCount() == 2);
        friends.measure(0, 0);
        friends.layout(0, 0, 1080, 4000);
        // The second row is alice's older item, so both rows are hers.
        assertEquals("alice", ((TextView) friends.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_nickname)).getText().toString());
    }

    @Test
    public void friendsTabLoadsAgainOnSignInAndOnReselect() {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        PaiFragment feed = openFeed(main);
        RecyclerView friends = list(feed, 1);
        // Signed out, the friends list holds a single row.
        TestServer.await(() -> friends.getAdapter().getItemCount() == 1);
        signIn(2);
        // Posting `LoginEvent` after `signIn` makes the friends tab reload, now showing bob's two
        // followed items.
        MyApplication.getBus().post(new LoginEvent());
        TestServer.await(() -> friends.getAdapter().getItemCount() == 2);
        // bob follows carol too: tapping 动态 again reloads the feed home, the friends' tab with it
        server.state().table("follows").add(com.alibaba.fastjson.JSON.parseObject("{\"uid\":2,\"follow_uid\":3}"));
        main.findViewById(R.id.main_tab_1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        TestServer.await(() -> friends.getAdapter().getItemCount() == 3);
    }

    @Test
    public void headerScrollsAwayAndTheListsGetTheScreensHeight() {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        PaiFragment feed = openFeed(main);
        View root = main.getWindow().getDecorView();
        // A 320 x 470 exact measure gives the views real sizes. The pager matching the scrollable
        // layout's height means the lists fill the screen once the header is gone.
        root.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 320, 470);
        ru.noties.scrollable.ScrollableLayout layout = feed.getView().findViewById(R.id.slRoot);
        View pager = feed.getView().findViewById(R.id.viewPager);
        assertEquals(layout.getHeight(), pager.getHeight());
        assertTrue(layout.getMaxScrollY() > 0);
        // a drag up takes the header away, no further than its height
        long t = android.os.SystemClock.uptimeMillis();
        // A drag starts at y 300 and first moves 50 px, then jumps far above the top. The layout's
        // scroll stops at `getMaxScrollY()`, which the assertion checks.
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 300, 0));
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_MOVE, 100, 250, 0));
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20, android.view.MotionEvent.ACTION_MOVE, 100, -2000, 0));
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 30, android.view.MotionEvent.ACTION_UP, 100, -2000, 0));
        assertEquals(layout.getMaxScrollY(), layout.getScrollY());
    }

    @Test
    public void publishAsksToSignInThenOffersVideoOrPost() {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        PaiFragment feed = openFeed(main);
        feed.getView().findViewById(R.id.imv_pai).performClick();
        // Signed out, a tap on publish goes to login instead of offering a choice.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        signIn(1);
        // a long press publishes text only and takes the press, so the tap's choice does not open too
        assertTrue(feed.getView().findViewById(R.id.imv_pai).performLongClick());
        // The long press starts a publish screen flagged for text only.
        assertTrue(shadowOf(main).getNextStartedActivity().getBooleanExtra("long_click_publish_text", false));
        feed.getView().findViewById(R.id.imv_pai).performClick();
        android.app.Dialog choice = ShadowDialog.getLatestDialog();
        assertTrue(choice.isShowing());
        // Choosing a post opens `PaiPublishActivity` and dismisses the choice dialog.
        choice.findViewById(R.id.tv_publish_post).performClick();
        assertEquals(PaiPublishActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(!choice.isShowing());
    }

    @Test
    public void topicEntryOpensTheTopicsNewestFirst() {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        openFeed(main).getView().findViewById(R.id.rlBlockTopic).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PaiTopicActivity.class.getName(), intent.getComponent().getClassName());
        PaiTopicActivity screen = Robolectric.buildActivity(PaiTopicActivity.class, intent).setup().get();
        RecyclerView topics = screen.findViewById(R.id.recyclerView);
        // three topics and the footer
        TestServer.await(() -> topics.getAdapter().getItemCount() == 4);
        topics.measure(0, 0);
        topics.layout(0, 0, 1080, 4000);
        View first = topics.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("#Photography#", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        first.performClick();
        Intent tag = shadowOf(screen).getNextStartedActivity();
        assertEquals(PaiTagActivity.class.getName(), tag.getComponent().getClassName());
        // The first topic has id 3, passed to the tag screen as a string.
        assertEquals("3", tag.getStringExtra("tag_id"));
    }

    @Test
    public void talentEntryShowsTheUsersActiveInADayThenOfAllTime() {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        openFeed(main).getView().findViewById(R.id.rlBlockTalent).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        PaiSubscribeActivity screen = Robolectric.buildActivity(PaiSubscribeActivity.class, intent).setup().get();
        RecyclerView day = screen.findViewById(R.id.recyclerView);
        // Three users plus the footer make four rows.
        TestServer.await(() -> day.getAdapter().getItemCount() == 4);
        // alice's older item is out of the last 24 hours: one item each
        assertEquals(List.of("alice 1", "bob 1", "carol 1"), rows(day));

        TabLayout tabs = screen.findViewById(R.id.subscribe_tabLayout);
        // The second tab is the all-time ranking. Idling attaches its fragment, which is then
        // found by type because it has no lookup tag.
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView all = screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PaiTotalActiveFragment).findFirst().get().getView().findViewById(R.id.recyclerView);
        // Over all time alice has two items and comes first.
        TestServer.await(() -> all.getAdapter().getItemCount() == 4 && rows(all).get(0).equals("alice 2"));
    }

    @Test
    public void customNewListShowsTheNewestItems() {
        // A plain `FragmentActivity` hosts the fragment, so no main screen or tab is involved.
        androidx.fragment.app.FragmentActivity activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        PaiCustomFragment_New fragment = PaiCustomFragment_New.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = (RecyclerView) fragment.getScrollView();
        TestServer.await(() -> list.getAdapter().getItemCount() == 4);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        // Position 3 is the oldest item, id 1, since the list runs newest first.
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals("1", shadowOf(activity).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void activeListShowsTheUsersActiveInTheLastDay() {
        androidx.fragment.app.FragmentActivity activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        PaiActiveFragment fragment = PaiActiveFragment.newInstance(0);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The pull-refresh view wraps the `RecyclerView`; the inner list is what holds the
        // adapter.
        RecyclerView list = ((QfPullRefreshRecycleView) fragment.getView().findViewById(R.id.recyclerView)).getRecycleView();
        // Three users and no footer row are counted here.
        TestServer.await(() -> list.getAdapter().getItemCount() == 3);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < 3; i++) {
            names.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_name)).getText().toString());
        }
        assertEquals(List.of("alice", "bob", "carol"), names);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The second row is bob, whose uid goes out as the string `"2"`.
        assertEquals("2", shadowOf(activity).getNextStartedActivity().getStringExtra("uid"));
    }

    /**
     * Lays the list out 4000 px tall and reads every row but the last adapter position, which is
     * the footer. Each row gives its name plus the first space-separated word of its count text;
     * for example, name `"alice"` and count text `"2 …"` give `"alice 2"`. Rows beyond 4000 px
     * would have no view holder and throw.
     */
    private static List<String> rows(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount() - 1; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            String num = ((TextView) row.findViewById(R.id.tv_num)).getText().toString();
            out.add(((TextView) row.findViewById(R.id.tv_name)).getText() + " " + num.split(" ")[0]);
        }
        return out;
    }
}
