/*
 * Exercises HomeInfoFlowFragment hosted in a bare FragmentActivity against the stub server. show
 * creates and commits the fragment with commitNow, so it is attached when returned. Each test then
 * polls the fragment's page and loading fields until the first load has settled. The tests cover
 * paging by cursor with the first page cached under "homeInfo0", falling back when the server is
 * gone, following a user from the follow module, and opening a board from a board tab.
 */
package com.pelmevex.app74590.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.infoflowmodule.InfoFlowFollowAdapter;
import com.wangjing.dbhelper.model.UserDataEntity;

import id.UserSession;
import stubserver.StubServer;

import com.pelmevex.app74590.activity.infoflowmodule.InfoFlowForumTabAdapter;
import com.pelmevex.app74590.activity.infoflowmodule.InfoFlowThreadAdapter;
import com.pelmevex.app74590.tools.TestServer;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home info flow: first page from the server (then cached), next pages by cursor, the cache on failure. */
@RunWith(RobolectricTestRunner.class)
public class HomeInfoFlowFragmentTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
        UserSession.getInstance().clear();
    }

    private HomeInfoFlowFragment show() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeInfoFlowFragment fragment = HomeInfoFlowFragment.newInstance(0, 0, false, null);
        // commitNow runs the transaction at once, so the fragment's views exist as soon as show
        // returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void pagesAndCachesTheFeed() {
        HomeInfoFlowFragment fragment = show();
        // The page counter reading 2 with loading false marks the end of the first load.
        TestServer.await(() -> fragment.page == 2 && !fragment.loading);
        // Board tabs first, then ten threads.
        assertTrue(fragment.adapter.getAdapters().get(0) instanceof InfoFlowForumTabAdapter);
        assertTrue(fragment.adapter.getAdapters().get(1) instanceof InfoFlowThreadAdapter);
        // 11 rows are one board-tab adapter followed by ten thread adapters.
        assertEquals(11, fragment.adapter.getAdapters().size());
        // After the first page, the cursor string holds "10".
        assertEquals("10", fragment.cursors);
        // The first page's data is stored in the fragment's cache under "homeInfo0", and it holds
        // ten feed items.
        ModuleDataEntity.DataEntity cached = (ModuleDataEntity.DataEntity) fragment.cache.getAsObject("homeInfo0");
        assertEquals(10, cached.getFeed().size());
        // The next page appends the last five threads, then there is no more.
        fragment.onRefresh();
        TestServer.await(() -> fragment.page == 2 && !fragment.loading);
        // Jumping to the last item and nudging the list 10 px further triggers the load of the
        // next page, which moves the counter to 3.
        fragment.recyclerView.scrollToPosition(fragment.adapter.getItemCount() - 1);
        fragment.recyclerView.scrollBy(0, 10);
        TestServer.await(() -> fragment.page == 3 && !fragment.loading);
        // 16 = the 11 rows already shown plus the last five threads.
        assertEquals(16, fragment.adapter.getAdapters().size());
        assertEquals(1104, fragment.adapter.getFooterState());
    }

    @Test
    public void firstPageFailureFallsBackToCache() {
        HomeInfoFlowFragment fragment = show();
        TestServer.await(() -> fragment.page == 2 && !fragment.loading);
        // With the server stopped, the refresh request fails.
        TestServer.stop();
        fragment.onRefresh();
        TestServer.await(() -> !fragment.loading);
        assertEquals(1106, fragment.adapter.getFooterState());
        // After the failure the footer changes to 1106, and the row count stays at the 11 rows
        // already shown.
        assertEquals(11, fragment.adapter.getAdapters().size());
    }

    @Test
    public void followingAUserTakesThemOffTheModule() {
        // The session is filled before the fragment is shown, so its first request is made as user
        // 1 with a token issued by the stub server.
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(1);
        user.setToken(server.state().login(server.state().find("users", "uid", 1)));
        UserSession.getInstance().updateUserData(user);
        HomeInfoFlowFragment fragment = show();
        TestServer.await(() -> fragment.page == 2 && !fragment.loading);
        // For this signed-in user, the follow module sits at index 1 and offers two users.
        InfoFlowFollowAdapter follow = (InfoFlowFollowAdapter) fragment.adapter.getAdapters().get(1);
        assertEquals(2, follow.getData().getUsers().size());
        // Measuring and laying out at 1080×1920 makes the RecyclerView create its child views, so
        // findViewById can reach the follow button.
        fragment.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        fragment.recyclerView.layout(0, 0, 1080, 1920);
        fragment.recyclerView.findViewById(R.id.btn_follow).performClick();
        // Following removes that user from the module, leaving only carol.
        TestServer.await(() -> follow.getData().getUsers().size() == 1);
        assertEquals("carol", follow.getData().getUsers().get(0).getUsername());
        boolean followed = false;
        // Scans user 1's follow rows and ORs in whether any of them points to uid 2.
        for (JSONObject f : server.state().where("follows", "uid", 1)) {
            followed |= f.getIntValue("follow_uid") == 2;
        }
        assertTrue(followed);
    }

    @Test
    public void aBoardTabOpensTheBoard() {
        HomeInfoFlowFragment fragment = show();
        TestServer.await(() -> fragment.page == 2 && !fragment.loading);
        fragment.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        fragment.recyclerView.layout(0, 0, 1080, 1920);
        com.pelmevex.app74590.wedgit.CommonTabLayout tabs = fragment.recyclerView.findViewById(R.id.tabLayout);
        ((android.view.ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        android.content.Intent board = org.robolectric.Shadows.shadowOf(fragment.requireActivity()).getNextStartedActivity();
        // The started intent may be implicit. In that case the component is null and the target is
        // found through the package manager.
        assertEquals(com.pelmevex.app74590.activity.Forum.ForumPlateActivity.class.getName(), board.getComponent() != null
                ? board.getComponent().getClassName()
                : fragment.requireActivity().getPackageManager().resolveActivity(board, 0).activityInfo.name);
        // The board is passed as the fid query parameter of the intent's data URI, not as an
        // extra.
        assertEquals("2", board.getData().getQueryParameter("fid"));
    }
}
