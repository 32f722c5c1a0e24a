/*
 * Drives the board screens against a stub server that setUp starts for each test. A started
 * MainTabActivity serves as the screen that links are opened from. opened runs a link through
 * JumpUtils and returns the Activity intent it started; each test then builds that Activity and
 * polls with TestServer.await until server data reaches the views. Sign-ins are made through
 * TestServer and cleared in tearDown along with the server, so one test's user never carries into
 * the next.
 */
package com.pelmevex.app74590.forum;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app74590.MainTabActivity;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.Forum.ForumPlateActivity;
import com.pelmevex.app74590.activity.Forum.Forum_AllActivity;
import com.pelmevex.app74590.activity.My.JoinBoardActivity;
import com.pelmevex.app74590.fragment.home.HomeAllForumFragment;
import com.pelmevex.app74590.tools.TestServer;
import com.pelmevex.app74590.util.JumpUtils;
import com.pelmevex.app74590.wedgit.HomeModuleFragmentFactory;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Module;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import id.UserSession;
import stubserver.StubServer;

/** All the boards (the allforum link and the all_forum tab) and joining a board (the joinForum link). */
@RunWith(RobolectricTestRunner.class)
public class AllBoardsTest {
    /**
     * Handle returned by TestServer.start, used to read the rows the server has stored.
     */
    private StubServer server;
    /**
     * The Activity that every link in these tests is opened from.
     */
    private Activity screen;

    @Before
    public void setUp() {
        server = TestServer.start();
        screen = Robolectric.buildActivity(MainTabActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        TestServer.stop();
        // The session is cleared after the server stops, so a test that signed in leaves the next
        // one signed out.
        UserSession.getInstance().clear();
    }

    /**
     * Returns the intent the link started, or null if nothing was started. The screen's own queue
     * is checked first, then the application's, since a start made through the application context
     * lands only in the latter.
     */
    private Intent opened(String url) {
        JumpUtils.openUrl(screen, url);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        return intent != null ? intent : shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Waits until the adapter reports four items, then measures (a zero spec is UNSPECIFIED) and
     * lays out the list at 320×1000 so its rows exist as child views for getChildAt and
     * performClick.
     */
    private static RecyclerView awaitBoards(RecyclerView list) {
        TestServer.await(() -> list.getAdapter().getItemCount() == 4);
        list.measure(0, 0);
        list.layout(0, 0, 320, 1000);
        return list;
    }

    @Test
    public void allBoardsLinkListsTheBoardsAndARowOpensItsBoard() {
        // The link's pagettitle query parameter becomes the screen's title text.
        Intent intent = opened("pelmevex://allforum?pagettitle=板块");
        assertEquals(Forum_AllActivity.class.getName(), intent.getComponent().getClassName());
        Forum_AllActivity all = Robolectric.buildActivity(Forum_AllActivity.class, intent).setup().get();
        assertEquals("板块", ((TextView) all.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = awaitBoards(all.findViewById(R.id.rv_content));
        // Tapping the third row opens the board screen with fid=3 in its data URI.
        list.getChildAt(2).performClick();
        Intent board = shadowOf(all).getNextStartedActivity();
        assertEquals(ForumPlateActivity.class.getName(), board.getComponent().getClassName());
        assertEquals("3", board.getData().getQueryParameter("fid"));
    }

    @Test
    public void allForumTabShowsTheBoards() {
        // The module list belongs to the shared ConfigProvider config, so the appended all_forum
        // module is removed in finally to leave the config as it was for later tests.
        List<Module> modules = ConfigProvider.getInstance(screen).getConfig().getLayout_setting().getModules();
        Module module = new Module();
        module.setType("all_forum");
        module.setTab_name("版块");
        modules.add(module);
        try {
            // createModuleFragment takes a module index; the last index is the module just
            // appended.
            HomeAllForumFragment tab = (HomeAllForumFragment) HomeModuleFragmentFactory.createModuleFragment(screen, modules.size() - 1);
            // The tab is created with the main screen as context, but it is attached to a separate
            // plain FragmentActivity that hosts it.
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
            assertEquals("版块", ((TextView) tab.getView().findViewById(R.id.tv_title)).getText().toString());
            awaitBoards(tab.getView().findViewById(R.id.rv_content));
        } finally {
            modules.remove(module);
        }
    }

    @Test
    public void comingBackSignedInShowsTheUsersMembership() {
        // The controller is kept so the same Activity can later be paused and resumed; the uid
        // extra names the board, as the link tests below show.
        org.robolectric.android.controller.ActivityController<JoinBoardActivity> controller = Robolectric.buildActivity(JoinBoardActivity.class,
                new Intent().putExtra("uid", "1")).setup();
        TextView button = controller.get().findViewById(R.id.btn_join);
        // The button is enabled only after the board has loaded, so the wait keeps the text
        // assertion from reading an earlier state.
        TestServer.await(() -> button.isEnabled());
        assertEquals("加入板块", button.getText().toString());
        // Bob, who has joined the board, signs in from the join button and comes back.
        TestServer.signIn(2);
        // A pause and resume after the sign-in must make the screen fetch membership again for the
        // new user; the wait ends when the button reads 已加入.
        controller.pause().resume();
        TestServer.await(() -> "已加入".contentEquals(button.getText()));
    }

    @Test
    public void aMissingBoardSaysSoAndHasNothingToJoin() {
        TestServer.signIn(1);
        // Board 9 doesn't exist on the server, so the name field is expected to read 版块不存在.
        JoinBoardActivity join = Robolectric.buildActivity(JoinBoardActivity.class, opened("pelmevex://joinForum?uid=9")).setup().get();
        TestServer.await(() -> "版块不存在".contentEquals(((TextView) join.findViewById(R.id.tv_forum_name)).getText()));
        join.findViewById(R.id.btn_join).performClick();   // off, and a tap (as the start's click step makes) joins nothing
        // The disabled button ignores the tap and stays disabled, so nothing is joined.
        assertEquals(false, join.findViewById(R.id.btn_join).isEnabled());
    }

    @Test
    public void joinBoardLinkJoinsTheBoard() {
        TestServer.signIn(1);
        Intent intent = opened("pelmevex://joinForum?uid=3");
        assertEquals(JoinBoardActivity.class.getName(), intent.getComponent().getClassName());
        JoinBoardActivity join = Robolectric.buildActivity(JoinBoardActivity.class, intent).setup().get();
        TextView info = join.findViewById(R.id.tv_forum_info);
        TextView button = join.findViewById(R.id.btn_join);
        // Enabled again means the board's details, including the member count, have arrived.
        TestServer.await(() -> button.isEnabled());
        assertEquals("Jobs", ((TextView) join.findViewById(R.id.tv_forum_name)).getText().toString());
        assertEquals("3 人已加入", info.getText().toString());
        button.performClick();
        // Both conditions matter: the new text shows the join succeeded, and re-enabling shows the
        // request has finished before the count is read.
        TestServer.await(() -> "已加入".contentEquals(button.getText()) && button.isEnabled());
        assertEquals("4 人已加入", info.getText().toString());
        // The join must be stored too: exactly one board_favors row for fid 3 on the server.
        assertEquals(1, server.state().where("board_favors", "fid", 3).size());
    }
}
