/*
 * Checks content tabs driven by the test server. `open()` commits a `TopNovelOrVideoFragment` for
 * a server tab id into a fresh `NovelActivity`, and each test waits for what the server's tab
 * produces. That result is a `displayType`, a child fragment in one of three containers, or the
 * text of the loading view. Tab 99 stands for an id the server does not know. The last two tests
 * go through `MainTabActivity` instead: one taps the sixth tab, and the other resolves content
 * links through `JumpUtils` and checks the intents they start.
 */
package com.pelmevex.app74590.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.pangolin.NovelActivity;
import com.pelmevex.app74590.fragment.pangolin.TopNovelOrVideoFragment;
import com.pelmevex.app74590.tools.TestServer;
import com.pelmevex.app74590.webviewlibrary.SystemWebViewFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cloudcontent.ContentFragment;
import id.UserSession;

/** A content tab: the server's tab says what it shows, and the content SDK's widget for it is shown. */
@RunWith(RobolectricTestRunner.class)
public class TopNovelOrVideoFragmentTest {

    @Before
    public void setUp() {
        com.wangjing.utilslibrary.AppUtils.init(org.robolectric.RuntimeEnvironment.getApplication());
        // The server handle is not kept, since these tests seed nothing.
        TestServer.start();
    }

    @After
    public void tearDown() {
        UserSession.getInstance().clear();
        TestServer.stop();
    }

    /**
     * `commitNow` attaches the fragment and creates its view before returning, so `getView()` is
     * usable at once. Each call builds its own host, so tabs opened in one test do not share
     * containers.
     */
    private TopNovelOrVideoFragment open(int tabId) {
        NovelActivity host = Robolectric.buildActivity(NovelActivity.class).setup().get();
        TopNovelOrVideoFragment tab = TopNovelOrVideoFragment.newInstance(tabId, 0, true, null);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return tab;
    }

    /**
     * Null until the tab has loaded its server data and added its content fragment.
     */
    private Fragment child(TopNovelOrVideoFragment tab, int container) {
        return tab.getChildFragmentManager().findFragmentById(container);
    }

    @Test
    public void eachTabShowsTheContentItsServerTabNames() {
        TopNovelOrVideoFragment novel = open(21);
        TestServer.await(() -> child(novel, R.id.fragment_container) != null);
        // Tab 21 gives display type 1, which puts a list in `fragment_container` with at least one
        // row.
        assertEquals(1, novel.displayType);
        assertTrue(((ContentFragment) child(novel, R.id.fragment_container)).getList().getChildCount() > 0);

        TopNovelOrVideoFragment grid = open(23);
        TestServer.await(() -> child(grid, R.id.grid_frame) != null);
        // Type 3 puts the content into `grid_frame` with style `"grid"`, and hides the default
        // container.
        assertEquals(3, grid.displayType);
        assertEquals(View.VISIBLE, grid.getView().findViewById(R.id.grid_frame).getVisibility());
        assertEquals(View.GONE, grid.getView().findViewById(R.id.fragment_container).getVisibility());
        assertEquals("grid", ((ContentFragment) child(grid, R.id.grid_frame)).getStyle());

        TopNovelOrVideoFragment video = open(22);
        TestServer.await(() -> child(video, R.id.fl_container) != null);
        // Tab 22 loads into `fl_container` instead of either of the other two.
        assertEquals("TopNovelOrVideoFragment2", video.tag);
    }

    @Test
    public void webTabAsksSignedOutUsersToSignInAndUnknownTabsFail() {
        TopNovelOrVideoFragment web = open(25);
        // The type is awaited first because the sign-in message only appears after the tab data
        // arrives. Type 6 with no session adds no child fragment.
        TestServer.await(() -> web.displayType == 6);
        assertTrue(child(web, R.id.fragment_container) == null);
        assertEquals("登录后查看", message(web));

        // Signs in by writing user data for id 2 into the session directly.
        com.wangjing.dbhelper.model.UserDataEntity user = new com.wangjing.dbhelper.model.UserDataEntity();
        user.setUser_id(2);
        UserSession.getInstance().updateUserData(user);
        TopNovelOrVideoFragment signedIn = open(25);
        TestServer.await(() -> child(signedIn, R.id.fragment_container) != null);
        assertTrue(child(signedIn, R.id.fragment_container) instanceof SystemWebViewFragment);
        // `isWebShown` is static, so `tearDown` does not reset it and its value outlives this
        // test.
        assertTrue(TopNovelOrVideoFragment.isWebShown);

        TopNovelOrVideoFragment missing = open(99);
        // An unknown id fails with the HTTP status in the retry message, here 404.
        TestServer.await(() -> message(missing).startsWith("加载失败"));
        assertEquals("加载失败(404)，点击重试", message(missing));
    }

    @Test
    public void theCloudTabShowsThePageItsModuleNames() {
        com.pelmevex.app74590.MainTabActivity main = Robolectric.buildActivity(com.pelmevex.app74590.MainTabActivity.class).setup().get();
        main.findViewById(R.id.main_tab_6).performClick();
        // The sixth tab's fragment is found by its tag `"tab6"`, and its page sits in that
        // fragment's child `fragment_container`.
        Fragment page = main.getSupportFragmentManager().findFragmentByTag("tab6")
                .getChildFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(((ContentFragment) page).getList().getChildCount() > 0);
        // the shipped module is the novel (target 1), whose third-party notice shows once
        assertEquals("本内容由第三方提供", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theContentLinksOpenTheContentSdksStandInsWithWhatTheyWereGiven() {
        com.pelmevex.app74590.MainTabActivity main = Robolectric.buildActivity(com.pelmevex.app74590.MainTabActivity.class).setup().get();
        com.pelmevex.app74590.util.JumpUtils.openUrl(main, "pelmevex://tabs_yun_info");
        android.content.Intent article = shadowOf(main).getNextStartedActivity();
        // The link `tabs_yun_info` starts `ArticleActivity` with the `MULTI_TAB` type as a
        // serializable extra.
        assertEquals(com.pelmevex.app74590.activity.pangolin.ArticleActivity.TabType.MULTI_TAB, article.getSerializableExtra("type"));
        android.app.Activity screen = Robolectric.buildActivity(com.pelmevex.app74590.activity.pangolin.ArticleActivity.class, article).setup().get();
        // The article screen prints each extra as a `"key = value"` line, so exactly one extra
        // reached it.
        assertEquals("type = MULTI_TAB\n", ((android.widget.TextView) screen.findViewById(R.id.tv_plain_extras)).getText().toString());
        com.pelmevex.app74590.util.JumpUtils.openUrl(main, "pelmevex://hot_games?type=2");
        // The `type=2` query parameter arrives as int extra `show_type`. The default of 0 makes a
        // missing extra fail the check.
        assertEquals(2, shadowOf(main).getNextStartedActivity().getIntExtra("show_type", 0));
    }

    /**
     * Reads the tab's loading or error message view; this needs the tab's view to exist.
     */
    private static String message(TopNovelOrVideoFragment tab) {
        return ((android.widget.TextView) tab.getView().findViewById(R.id.tv_loading_message)).getText().toString();
    }
}
