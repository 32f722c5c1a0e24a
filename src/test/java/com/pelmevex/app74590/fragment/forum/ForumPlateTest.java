/*
 * Drives the board screen under Robolectric against a stub server that is started before each test
 * and stopped after each one, and the user session is cleared so a sign-in does not carry over
 * between tests. Most tests go through open, which builds ForumPlateActivity from an intent, takes
 * the ForumPlateFragment out of its frame and blocks until the first pager page holds rows. The
 * page and title helpers then read that fragment's pages and the header name. Each test acts
 * through clicks, popups, event-bus posts or raw touches, and waits with TestServer.await for the
 * asynchronous load to settle before it asserts.
 */
package com.pelmevex.app74590.fragment.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.Forum.ForumPlateActivity;
import com.pelmevex.app74590.activity.LoginActivity;
import com.pelmevex.app74590.fragment.adapter.ForumPlatePagerAdapter;
import com.pelmevex.app74590.tools.Pull;
import com.pelmevex.app74590.tools.TestServer;
import com.pelmevex.app74590.wedgit.dialog.ShareDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The board screen: ForumPlateActivity showing ForumPlateFragment on the replacement server's board. */
@RunWith(RobolectricTestRunner.class)
public class ForumPlateTest {
    private ForumPlateActivity activity;
    private ForumPlateFragment fragment;
    /**
     * Kept so a test can write rows straight into the stub server's tables, as the pull test does,
     * before the app asks for them again.
     */
    private stubserver.StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
        // A test that signs in, such as shareAndPublishNeedTheBoard, would otherwise leave the
        // next test starting signed in.
        id.UserSession.getInstance().clear();
    }

    private void open(Intent intent) {
        activity = Robolectric.buildActivity(ForumPlateActivity.class, intent).setup().get();
        fragment = (ForumPlateFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_forum_plate);
        // The wait tests the pager adapter first and then page(0) for null before it reads the
        // rows, so polling can begin before the fragment has built anything without throwing.
        TestServer.await(() -> fragment.pagerAdapter != null && page(0) != null && page(0).adapter.getAdapters().size() > 0);
    }

    private ForumPlateThreadFragment page(int position) {
        // Returns null until the fragment has its pager adapter, which lets the await lambdas poll
        // from the moment the activity is created.
        return fragment.pagerAdapter == null ? null : fragment.pagerAdapter.getPage(position);
    }

    private TextView title() {
        return activity.findViewById(R.id.tv_forum_name);
    }

    @Test
    public void boardShowsHeadTabsAndThreads() {
        // The board is chosen by the fid extra. FNAME carries the name the header shows, checked
        // just below.
        Intent intent = new Intent().putExtra("fid", "1").putExtra("FNAME", "Town Square");
        open(intent);
        assertEquals("Town Square", title().getText().toString());
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // The pager has three tabs, and the second one carries the title 精华.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("精华", pager.getAdapter().getPageTitle(1));
        // The pinned thread in the head, ten threads (and the footer) on the first page.
        assertEquals(1, fragment.headAdapter.getAdapters().size());
        assertEquals(10, page(0).adapter.getAdapters().size());
        // The types: "all" first and selected, then the board's two.
        assertEquals(3, fragment.typeList.size());
        assertTrue(fragment.typeList.get(0).isSelect());
    }

    @Test
    public void typeFromLinkTitlesAndFilters() {
        // A link with typeid=12 opens the board already filtered to that type: the header shows
        // the type's name and the first page holds 6 rows instead of the unfiltered 10.
        open(new Intent(Intent.ACTION_VIEW, Uri.parse("pelmevex://forumdisplay?fid=1&typeid=12")));
        assertEquals("Questions", title().getText().toString());
        assertEquals(6, page(0).adapter.getAdapters().size());
        // Picking "all" in the type popup restores the board's name and reloads the tab unfiltered.
        fragment.typePopup.getItem(0).performClick();
        TestServer.await(() -> page(0).adapter.getAdapters().size() == 10);
        assertEquals("Town Square", title().getText().toString());
        // Picking the first popup item sets the fragment's typeId back to 0.
        assertEquals(0, fragment.typeId);
    }

    @Test
    public void shareAndPublishNeedTheBoard() {
        // The name extra is empty here, and the share link is still built from the fid alone.
        open(new Intent().putExtra("fid", "1").putExtra("FNAME", ""));
        activity.findViewById(R.id.icon_share).performClick();
        ShareDialog dialog = (ShareDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals("pelmevex://forumdisplay?fid=1", dialog.getShareEntity().getLink());
        // Signed out, publishing leads to the login screen.
        activity.findViewById(R.id.iv_publish).performClick();
        // getNextStartedActivity takes the recorded intent off the queue, so the later call at the
        // editor check sees only the intent started by the second click.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Signed in, it opens the post editor on the board (publish style 0: with the open thread type).
        TestServer.signIn(1);
        activity.findViewById(R.id.iv_publish).performClick();
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.pelmevex.app74590.newforum.activity.NewForumPublishActivity.class.getName(), editor.getComponent().getClassName());
        // The editor receives the board's fid (1) inside the serialized pageParmer extra.
        assertEquals(1, ((com.pelmevex.app74590.newforum.entity.ForumPublishPageParmer) editor.getSerializableExtra("pageParmer")).fid);
    }

    @Test
    public void aPullShowsAThreadPostedSinceAndStopsTheSpinner() throws Exception {
        open(new Intent().putExtra("fid", "1").putExtra("FNAME", "Town Square"));
        // The insert is made while holding the lock on the server's shared state object, so it
        // does not interleave with other code that locks the same object.
        synchronized (server.state()) {
            // Thread 99 gets a dateline and lastpost of 1800000000, and after the pull it is
            // expected at the top of the first page.
            server.state().table("threads").add(com.alibaba.fastjson.JSON.parseObject(
                    "{\"tid\":99,\"fid\":1,\"uid\":2,\"title\":\"Piano lessons\",\"dateline\":1800000000,\"lastpost\":1800000000}"));
        }
        // As the pulled spinner's end calls it: the board's refresh listener.
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout pull = activity.findViewById(R.id.srf_refresh);
        Pull.refresh(pull);
        // Both conditions must hold together: the spinner has stopped, and the first row is the
        // newly added thread, so the refresh really reloaded the list.
        TestServer.await(() -> !pull.isRefreshing() && "Piano lessons".equals(
                ((com.pelmevex.app74590.activity.infoflowmodule.InfoFlowThreadAdapter) page(0).adapter.getAdapters().get(0)).getModuleData().getTitle()));
    }

    @Test
    public void aFingerPullOnABoardWithoutAHeadTurnsOnlyTheBoardsSpinner() {
        // Board 2 is the one with no head, and it has only two threads.
        open(new Intent().putExtra("fid", "2").putExtra("FNAME", "Food"));
        android.view.ViewGroup list = page(0).getView().findViewById(R.id.rv_content);
        // The list's on-screen position anchors the synthetic touches, so the drag starts inside
        // the list and not in the toolbar above it.
        int[] at = new int[2];
        list.getLocationInWindow(at);
        android.view.View window = activity.getWindow().getDecorView();
        long t = android.os.SystemClock.uptimeMillis();
        // The finger goes down 20 px below the list's top. Ten moves, 10 ms apart, each go 30 px
        // lower, ending at top+20+10·30 = top+320, where the finger lifts at 110 ms. That is a 300
        // px downward drag.
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 160, at[1] + 20, 0));
        for (int i = 1; i <= 10; i++) {
            window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, android.view.MotionEvent.ACTION_MOVE, 160, at[1] + 20 + i * 30, 0));
        }
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 110, android.view.MotionEvent.ACTION_UP, 160, at[1] + 320, 0));
        // The board-level SwipeRefreshLayout took the gesture and is refreshing.
        assertTrue(((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) activity.findViewById(R.id.srf_refresh)).isRefreshing());
        // The page's own SwipeRefreshLayout, the list view's first child, stays idle, so only the
        // outer one reacted.
        assertFalse(((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) list.getChildAt(0)).isRefreshing());
    }

    @Test
    public void aShortListReloadedTwiceStillEndsWithNoMore() {
        open(new Intent().putExtra("fid", "2").putExtra("FNAME", "Food"));
        // The reload runs twice, and each round must end in footer state 1105, so a second reload
        // of a short list keeps the same footer.
        for (int pull = 0; pull < 2; pull++) {
            // The reload is targeted by tabId, and it is delivered through the app's EventBus
            // provider, not by a view click.
            event.TabReloadEvent reload = new event.TabReloadEvent();
            reload.setTabId(fragment.tabId);
            com.qianfanyun.base.util.EventBusProvider.INSTANCE.post(reload);
            TestServer.await(() -> page(0).adapter.getFooterState() == 1105);
        }
    }

    @Test
    public void unknownBoardShowsFailure() {
        // open cannot be used here because it waits for rows that an unknown board never gets, so
        // this test waits for the fragment's initializing flag to clear instead.
        activity = Robolectric.buildActivity(ForumPlateActivity.class, new Intent().putExtra("fid", "99").putExtra("FNAME", "")).setup().get();
        fragment = (ForumPlateFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_forum_plate);
        TestServer.await(() -> !fragment.initializing);
        TextView message = activity.findViewById(R.id.tv_loading_message);
        // The loading view's message is only required to contain "(1)".
        assertTrue(message.getText().toString().contains("(1)"));
    }

    @Test
    public void tabsAndSortOrders() {
        open(new Intent().putExtra("fid", "1").putExtra("FNAME", "Town Square"));
        // The digest tab lists the board's three digest threads; refreshing now reloads that tab.
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // Switching to the second tab makes it the current one, and the fragment's tabId becomes
        // 2.
        pager.setCurrentItem(1);
        TestServer.await(() -> page(1) != null && page(1).adapter.getAdapters().size() == 3);
        assertEquals(2, fragment.tabId);
        // Sorting the first tab by most replies puts thread 3 (12 replies) first.
        pager.setCurrentItem(0);
        activity.findViewById(R.id.imv_filter).performClick();
        // The third entry of the filter popup is the sort by most replies.
        fragment.filterPopup.getItem(2).performClick();
        // Besides the ten rows, the page counter reading 2 and thread 3's title in first place
        // show that the first tab was reloaded with the new sort.
        TestServer.await(() -> page(0).adapter.getAdapters().size() == 10 && page(0).page == 2
                && "The bridge reopens on Monday".equals(((com.pelmevex.app74590.activity.infoflowmodule.InfoFlowThreadAdapter) page(0).adapter.getAdapters().get(0)).getModuleData().getTitle()));
        // Sort ids are kept per tab: the first tab now holds 2, and the second tab keeps 0.
        assertEquals(2, fragment.filterPopup.getSortId(0));
        assertEquals(0, fragment.filterPopup.getSortId(1));
    }

    @Test
    public void asAMainTabTheModuleBarReplacesTheToolbar() {
        // A bare FragmentActivity hosts the fragment, so no ForumPlateActivity layout is involved.
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        com.qianfanyun.skinlibrary.bean.config.Module module = new com.qianfanyun.skinlibrary.bean.config.Module();
        module.setType("forum");
        module.setTab_name("Boards");
        module.setForum_id("2");
        // The fragment is created with newInstance and true as its second argument and is given a
        // module of type forum. This is the combination under which the module bar shows and the
        // toolbar hides.
        fragment = ForumPlateFragment.newInstance(module.getForum_id(), true, "");
        fragment.setModule(module);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TestServer.await(() -> page(0) != null && page(0).adapter.getAdapters().size() > 0);
        assertEquals(android.view.View.VISIBLE, host.findViewById(R.id.mainTabBar).getVisibility());
        assertEquals(android.view.View.GONE, host.findViewById(R.id.toolbar).getVisibility());
        assertEquals("Boards", ((TextView) ((android.view.ViewGroup) host.findViewById(R.id.mainTabBar)).getChildAt(0)).getText().toString());
        // Board 2 (Food): two threads, its pages hosted by the tab itself.
        assertEquals(2, page(0).adapter.getAdapters().size());
        // The pages are added to the tab fragment's child fragment manager.
        assertTrue(fragment.getChildFragmentManager().getFragments().contains(page(0)));
    }
}
