package com.pelmevex.app74590.pai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app74590.MainTabActivity;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.LoginActivity;
import com.pelmevex.app74590.activity.Pai.PaiDetailActivity;
import com.pelmevex.app74590.activity.Pai.PaiPublishActivity;
import com.pelmevex.app74590.fragment.PaiFragment;
import com.pelmevex.app74590.fragment.pai.PaiFriendFragment;
import com.pelmevex.app74590.tools.TestServer;
import com.pelmevex.app74590.wedgit.PaiViewPager;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import id.UserSession;
import imageloader.ImageLoader;
import stubserver.StubServer;

/** The feed home in the main screen's "make_friend" tab: header, newest and friends' items, publishing. */
@RunWith(RobolectricTestRunner.class)
public class PaiFeedTest {
    private StubServer server;
    private Module firstTab;
    private String firstType;

    @Before
    public void setUp() {
        com.wangjing.utilslibrary.AppUtils.init(RuntimeEnvironment.getApplication());
        ImageLoader.INSTANCE.init(RuntimeEnvironment.getApplication(), R.color.color_f2f2f2, R.color.color_f2f2f2);
        server = TestServer.start();
        firstTab = ConfigProvider.getInstance(RuntimeEnvironment.getApplication()).getConfig().getLayout_setting().getModules().get(0);
        firstType = firstTab.getType();
        firstTab.setType("make_friend");
    }

    @After
    public void tearDown() {
        firstTab.setType(firstType);
        UserSession.getInstance().clear();
        TestServer.stop();
    }

    private void signIn(int uid) {
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(uid);
        user.setToken(server.state().login(server.state().find("users", "uid", uid)));
        UserSession.getInstance().updateUserData(user);
    }

    private PaiFragment openFeed(MainTabActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        PaiFriendFragment tab = (PaiFriendFragment) main.getSupportFragmentManager().findFragmentByTag("tab0");
        return (PaiFragment) tab.getChildFragmentManager().findFragmentById(R.id.fl_pai_home);
    }

    private RecyclerView list(PaiFragment feed, int page) {
        PaiViewPager pager = feed.getView().findViewById(R.id.viewPager);
        androidx.fragment.app.Fragment tab = (androidx.fragment.app.Fragment) pager.getAdapter().instantiateItem(pager, page);
        return tab.getView().findViewById(R.id.recyclerView);
    }

    @Test
    public void newestItemsAndHeaderComeFromTheServerAndAnItemOpensItsPage() {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        PaiFragment feed = openFeed(main);
        RecyclerView newest = list(feed, 0);
        RecyclerView topics = feed.getView().findViewById(R.id.rvTopic);
        TestServer.await(() -> topics.getAdapter() != null);
        // tapping the tab again reloads the feed home, whose first page fills the newest tab
        main.switchTab(0);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        TestServer.await(() -> newest.getAdapter() != null && newest.getAdapter().getItemCount() == 4);
        assertEquals(3, topics.getAdapter().getItemCount());
        RecyclerView hot = feed.getView().findViewById(R.id.rv_hot);
        assertEquals(3, hot.getAdapter().getItemCount());
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) feed.getView().findViewById(R.id.cycleViewPager)).getAdapter().getCount());

        newest.measure(0, 0);
        newest.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder first = newest.findViewHolderForAdapterPosition(0);
        assertEquals("Board meeting notes are up", ((TextView) first.itemView.findViewById(R.id.tv_content)).getText().toString());
        first.itemView.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PaiDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("4", next.getStringExtra("id"));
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
        assertEquals("alice", ((TextView) friends.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_nickname)).getText().toString());
    }

    @Test
    public void publishAsksToSignInThenOffersVideoOrPost() {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        PaiFragment feed = openFeed(main);
        feed.getView().findViewById(R.id.imv_pai).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        signIn(1);
        feed.getView().findViewById(R.id.imv_pai).performClick();
        android.app.Dialog choice = ShadowDialog.getLatestDialog();
        assertTrue(choice.isShowing());
        choice.findViewById(R.id.tv_publish_post).performClick();
        assertEquals(PaiPublishActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(!choice.isShowing());
    }
}
