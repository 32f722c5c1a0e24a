/*
 * Tests the paid-content video pages against the stub server. open follows a videoDetail link from
 * MainTabActivity, builds PayContentVideoDetailActivity from the captured intent and waits for
 * videoInfo. stateText reads the first view of the player frame to tell playing from the pay gate.
 * The tests cover the page and praise, the video list link, the locked paid video, comments, the
 * 15-second view heartbeat and the video tab inside MainTabActivity. Sign-in goes through the
 * static TestServer.signIn, and the session is cleared after each test.
 */
package com.pelmevex.app74590.live;

import static com.pelmevex.app74590.tools.TestServer.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.pelmevex.app74590.MainTabActivity;
import com.pelmevex.app74590.activity.infoflowmodule.InfoFlowPayVideoAdapter;
import com.pelmevex.app74590.fragment.video.HomeContentPayVideoListOutFragment;
import com.pelmevex.app74590.fragment.video.PayContentVideoDetailActivity;
import com.pelmevex.app74590.tools.Pull;
import com.pelmevex.app74590.tools.TestServer;
import com.pelmevex.app74590.util.JumpUtils;
import com.qianfanyun.base.wedgit.VideoCommentView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import id.UserSession;
import stubserver.StubServer;

/** A paid-content video's page, opened from its link: the video, praise, comments and the heartbeat. */
@RunWith(RobolectricTestRunner.class)
public class PayContentVideoDetailActivityTest {
    private StubServer server;

    @Before
    public void setUp() {
        // The utility library is initialized with the application before the server starts.
        com.wangjing.utilslibrary.AppUtils.init(org.robolectric.RuntimeEnvironment.getApplication());
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        UserSession.getInstance().clear();
        TestServer.stop();
    }


    /** Opens pelmevex://videoDetail?videoId=ID as a tapped link does and waits for the video. */
    private PayContentVideoDetailActivity open(String id) {
        MainTabActivity host = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        JumpUtils.openUrl(host, "pelmevex://videoDetail?videoId=" + id);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(PayContentVideoDetailActivity.class.getName(), intent.getComponent().getClassName());
        PayContentVideoDetailActivity screen = Robolectric.buildActivity(PayContentVideoDetailActivity.class, intent).setup().get();
        // The page counts as open once videoInfo has arrived from the server.
        TestServer.await(() -> screen.videoInfo != null);
        return screen;
    }

    /** What the player frame shows (its first view: playing, or the pay gate). */
    private static String stateText(PayContentVideoDetailActivity screen) {
        // The player frame's first child is cast to TextView and read. Its text starts with 播放中
        // while playing, or is the pay-gate message.
        return ((android.widget.TextView) screen.playVideoView.getChildAt(0)).getText().toString();
    }

    @Test
    public void linkOpensTheVideoAndPraiseIsCountedOnTheServer() {
        signIn(1);
        PayContentVideoDetailActivity screen = open("1");
        assertEquals("Dumplings by hand", screen.titleView.getText().toString());
        // Video 1 arrives with 3 comments and 1 praise.
        assertEquals("3", screen.commentCountView.getText().toString());
        assertEquals("1", screen.praiseCountView.getText().toString());
        assertTrue(stateText(screen).startsWith("播放中"));
        // hot comments (one with a reply) and all comments, each under its title, then the footer
        assertEquals(5, screen.adapter.getAdapters().size());

        // One praise takes the count from 1 to 2 on screen, and it also leaves two rows in
        // video_likes for the video.
        screen.praiseContainer.performClick();
        TestServer.await(() -> "2".equals(screen.praiseCountView.getText().toString()));
        assertTrue(screen.videoInfo.getIs_like());
        assertEquals(2, server.state().where("video_likes", "video_id", 1).size());
    }

    @Test
    public void theVideoListLinkShowsThePaidVideosAndAPaidOneOpensItsPage() {
        signIn(2);
        MainTabActivity host = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        JumpUtils.openUrl(host, "pelmevex://videoList");
        Intent intent = shadowOf(host).getNextStartedActivity();
        com.pelmevex.app74590.activity.PayVideoListActivity list =
                Robolectric.buildActivity(com.pelmevex.app74590.activity.PayVideoListActivity.class, intent).setup().get();
        androidx.recyclerview.widget.RecyclerView grid = list.findViewById(com.pelmevex.app74590.R.id.recyclerView);
        // Layout is only done once the grid has an adapter, so that its rows exist.
        TestServer.await(() -> grid.getAdapter() != null);
        grid.measure(0, 0);
        grid.layout(0, 0, 720, 1280);
        // newest first: the paid lesson (tagged 付费), then the free one
        android.view.View paid = grid.getChildAt(0);
        assertEquals("The chef's secret dough", ((android.widget.TextView) paid.findViewById(com.pelmevex.app74590.R.id.tv_title)).getText().toString());
        // The paid item shows its iv_tag, and the free item's iv_tag is GONE.
        assertEquals(android.view.View.VISIBLE, paid.findViewById(com.pelmevex.app74590.R.id.iv_tag).getVisibility());
        assertEquals(android.view.View.GONE, grid.getChildAt(1).findViewById(com.pelmevex.app74590.R.id.iv_tag).getVisibility());
        // its page (locked for who did not buy it: the test below)
        paid.performClick();
        assertEquals(PayContentVideoDetailActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void paidVideoStaysLockedForAUserWhoDidNotBuyIt() {
        signIn(2);
        PayContentVideoDetailActivity screen = open("2");
        // For user 2, video 2 shows the pay-gate text, and the play URL it receives is empty.
        assertEquals("付费视频，购买后观看", stateText(screen));
        assertEquals("", screen.videoInfo.getAttach().getPlay_url());
    }

    @Test
    public void sentCommentIsStoredAndShown() {
        signIn(3);
        PayContentVideoDetailActivity screen = open("2");
        // Before the comment, the footer is 1108. After it, the footer is 1105.
        assertEquals(1108, screen.adapter.getFooterState());
        screen.commentBar.performClick();
        // Idling the main looper lets the comment dialog fragment be committed so it can be found
        // by tag.
        shadowOf(Looper.getMainLooper()).idle();
        VideoCommentView box = (VideoCommentView) screen.getSupportFragmentManager().findFragmentByTag(VideoCommentView.TAG);
        // The explicit type argument lets findViewById return an EditText without a cast.
        box.getDialog().<android.widget.EditText>findViewById(com.pelmevex.app74590.R.id.et_content).setText("Worth the price?");
        // send is called directly instead of clicking a button in the dialog.
        box.send();
        TestServer.await(() -> "1".equals(screen.commentCountView.getText().toString()));
        assertEquals(1105, screen.adapter.getFooterState());
        assertEquals("Worth the price?", server.state().find("video_comments", "video_id", 2).getString("content"));
    }

    @Test
    public void heartbeatCountsAViewAfterFifteenSecondsOnlyForASignedInUser() {
        // Not signed in, the page stays open for 15 seconds and no view is recorded.
        open("1");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertTrue(server.state().table("video_views").isEmpty());

        signIn(2);
        open("1");
        // Signed in, nothing is recorded after 14 s. One more second reaches 15 s, and then a row
        // appears with uid 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14));
        assertTrue(server.state().table("video_views").isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestServer.await(() -> !server.state().table("video_views").isEmpty());
        assertEquals(2, server.state().find("video_views", "video_id", 1).getIntValue("uid"));
    }

    @Test
    public void videoTabShowsTheServersVideosAndAGridItemOpensItsPage() throws Exception {
        org.robolectric.android.controller.ActivityController<MainTabActivity> main = Robolectric.buildActivity(MainTabActivity.class).setup();
        // Tab index 4 is the video tab, and the idle lets its fragment be attached.
        main.get().switchTab(4);
        shadowOf(Looper.getMainLooper()).idle();
        // The tab fragment is found by its type among the activity's fragments.
        HomeContentPayVideoListOutFragment tab = (HomeContentPayVideoListOutFragment) main.get().getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof HomeContentPayVideoListOutFragment).findFirst().get();
        // The tab settles at three adapters. The one at index 1 is the pay-video grid, holding two
        // items, the first with tag_type 1.
        TestServer.await(() -> tab.getAdapter().getAdapters().size() == 3);
        InfoFlowPayVideoAdapter grid = (InfoFlowPayVideoAdapter) tab.getAdapter().getAdapters().get(1);
        assertEquals(2, grid.getModuleData().getItems().size());
        assertEquals(1, grid.getModuleData().getItems().get(0).getTag_type());
        // A pull (the spinner's end calls the refresh listener) asks for the tab again; the spinner stops once it is in.
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout pull = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout)
                ((android.view.ViewGroup) main.get().findViewById(com.pelmevex.app74590.R.id.rv_list)).getChildAt(0);
        Pull.refresh(pull);
        TestServer.await(() -> !pull.isRefreshing());

        // The grid's inner list is laid out at 1000×1000 so its first item exists to be tapped.
        androidx.recyclerview.widget.RecyclerView list = grid.viewHolder.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).performClick();
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(PayContentVideoDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The first grid item opens its page with videoId "2" passed as a string extra.
        assertEquals("2", intent.getStringExtra("videoId"));
    }
}
