/*
 * Robolectric tests of the encounters screen, run against a stub server that is started before
 * each test and stopped after it. The signed-in user and the cached base settings are cleared in
 * between, so no test inherits another's login. Each test signs in a seeded user and opens
 * MyMeetActivity, either directly with a "type" extra or through the intent JumpUtils starts for a
 * myencounter link. It then waits in shownList until the current pager page has laid out its rows,
 * acts on a row or on the like-time popup, and checks the screen, the next started activity, a
 * dialog or the server's tables.
 */
package com.pelmevex.app74590.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.LoginActivity;
import com.pelmevex.app74590.activity.My.MyMeetActivity;
import com.pelmevex.app74590.activity.My.PayMakeFriendsActivity;
import com.pelmevex.app74590.fragment.adapter.MyMeetFragmentAdapter;
import com.pelmevex.app74590.fragment.my.MyMeetFragment;
import com.pelmevex.app74590.tools.TestServer;
import com.pelmevex.app74590.util.JumpUtils;
import com.pelmevex.app74590.wedgit.dialog.ConfirmDialog2;
import com.pelmevex.app74590.wedgit.dialog.PaiHiDialog;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import config.AppSettings;
import id.UserSession;
import stubserver.StubServer;

/** My encounters (the myencounter link): the meet lists by type and like time, greeting, the chat paywall, removal. */
@RunWith(RobolectricTestRunner.class)
public class MyMeetActivityTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        UserSession.getInstance().clear();
        AppSettings.getInstance().clearCache();
        TestServer.stop();
    }

    /**
     * Gives the session a user whose token comes from the stub server's login of the seeded users
     * row with this uid. It then blocks until the app's base settings have loaded, so screens
     * opened afterwards see both the login and the settings.
     */
    private void signIn(int uid) {
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(uid);
        user.setToken(server.state().login(server.state().find("users", "uid", uid)));
        UserSession.getInstance().updateUserData(user);
        AppSettings.getInstance().requestBaseSetting(loaded -> { });
        TestServer.await(() -> AppSettings.getInstance().isBaseSettingLoaded());
    }

    /**
     * The host activity only supplies the context JumpUtils starts from. The result is the intent
     * it started, or null if it started none, so callers can check which screen a link leads to.
     */
    private Intent openLink(String url) {
        Activity host = Robolectric.buildActivity(PayMakeFriendsActivity.class).setup().get();
        JumpUtils.openUrl(host, url);
        return shadowOf(host).getNextStartedActivity();
    }

    /** The list of the page shown, once it has rows. */
    private static RecyclerView shownList(MyMeetActivity activity, int rows) {
        ViewPager pager = activity.findViewById(R.id.vp_content);
        // instantiateItem on a FragmentStatePagerAdapter hands back the fragment already made for
        // that position, so this reads the page the pager shows rather than building a new one.
        MyMeetFragment fragment = (MyMeetFragment) ((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter())
                .instantiateItem(pager, pager.getCurrentItem());
        RecyclerView list = (RecyclerView) fragment.getView();
        // Waits for one adapter item and one laid-out child beyond the record rows: with rows = 2
        // it waits for 3 of each, which also makes every record row reachable through getChildAt.
        TestServer.await(() -> list.getAdapter().getItemCount() == rows + 1 && list.getChildCount() == rows + 1);
        return list;
    }

    private static String name(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void linkOpensWhoLikesMeAndTheLikeTimeNarrowsIt() {
        // Signed out, the same link leads to the login screen instead.
        assertEquals(LoginActivity.class.getName(), openLink("pelmevex://myencounter?type=0").getComponent().getClassName());
        signIn(1);
        Intent link = openLink("pelmevex://myencounter?type=0");
        assertEquals(MyMeetActivity.class.getName(), link.getComponent().getClassName());
        MyMeetActivity activity = Robolectric.buildActivity(MyMeetActivity.class, link).setup().get();
        // type=0 in the link makes pager page 2 the current one, and its two records are bob, then
        // carol.
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.vp_content)).getCurrentItem());
        RecyclerView list = shownList(activity, 2);
        assertEquals("bob", name(list, 0));
        assertEquals("carol", name(list, 1));

        // Opening the like-time popup and tapping its second option sets the label to "最近7天" (last
        // 7 days) and reloads the list. The item count falls from 3 to 2 with bob still first,
        // which shows the server narrowed the records.
        activity.findViewById(R.id.ll_status_my_meet).performClick();
        PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ViewGroup) popup.getContentView()).getChildAt(1).performClick();
        assertEquals("最近7天", ((TextView) activity.findViewById(R.id.tv_status_my_meet)).getText().toString());
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("bob", ((MyMeetFragmentAdapter) list.getAdapter()).items.get(0).getData().getUsername());
    }

    @Test
    public void greetingARecordSendsThePickedGreeting() {
        signIn(1);
        MyMeetActivity activity = Robolectric.buildActivity(MyMeetActivity.class, new Intent().putExtra("type", "0")).setup().get();
        RecyclerView list = shownList(activity, 2);
        // Row 1's option reads "打招呼" (say hi). Tapping it opens the greeting picker, whose first
        // entry is sent as a chat message, so the stub server's chat_messages table gains a row
        // addressed to that record's user, uid 3.
        TextView option = list.getChildAt(1).findViewById(R.id.tv_option_item_meet);
        assertEquals("打招呼", option.getText().toString());
        option.performClick();
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof PaiHiDialog);
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll_hi_list)).getChildAt(0).performClick();
        TestServer.await(() -> !server.state().table("chat_messages").isEmpty());
        assertEquals(3, server.state().table("chat_messages").get(0).getIntValue("to_uid"));
    }

    @Test
    public void mutualLikesChatOnlyInModeOneElseThePaywall() {
        signIn(1);
        // With no "type" extra the screen opens on a page with one record whose option reads "发消息"
        // (send message). Tapping it brings up a ConfirmDialog2, and confirming that starts
        // PayMakeFriendsActivity instead of a chat.
        MyMeetActivity activity = Robolectric.buildActivity(MyMeetActivity.class).setup().get();
        RecyclerView list = shownList(activity, 1);
        TextView option = list.getChildAt(0).findViewById(R.id.tv_option_item_meet);
        assertEquals("发消息", option.getText().toString());
        option.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ConfirmDialog2);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertEquals(PayMakeFriendsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLongPressAsksToRemoveAndDoesNotOpenTheUser() {
        signIn(1);
        MyMeetActivity activity = Robolectric.buildActivity(MyMeetActivity.class, new Intent().putExtra("type", "1")).setup().get();
        RecyclerView list = shownList(activity, 1);
        android.view.View row = list.getChildAt(0);
        // Synthesizes a long press at the row's centre: a down event, one second of main-looper
        // time so the long-press timeout passes, then an up event stamped 1000 ms later at the
        // same point.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 1000, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The removal prompt "删除这条记录？" (delete this record?) must show and no activity may start,
        // so the release after the long press did not also count as a tap that opens the user.
        assertEquals("删除这条记录？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content)).getText().toString());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void removingARecordDropsItOnTheServer() {
        signIn(1);
        MyMeetActivity activity = Robolectric.buildActivity(MyMeetActivity.class, new Intent().putExtra("type", "1")).setup().get();
        RecyclerView list = shownList(activity, 1);
        ((MyMeetFragmentAdapter) list.getAdapter()).removeRecord(2, 0);
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(server.state().where("meet_likes", "id", 2).isEmpty());
    }

    @Test
    public void theLikeTimePickedIsMarkedWhenTheListOpensAgain() {
        signIn(1);
        // Opened with the link's intent, so type=0 applies as in the first test.
        MyMeetActivity activity = Robolectric.buildActivity(MyMeetActivity.class, openLink("pelmevex://myencounter?type=0")).setup().get();
        activity.findViewById(R.id.ll_status_my_meet).performClick();
        PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ViewGroup) popup.getContentView()).getChildAt(1).performClick();
        // The popup is reopened after its second option was picked. That option is read from the
        // popup captured at the first opening and must carry the #757BF7 text colour that marks
        // the current choice.
        activity.findViewById(R.id.ll_status_my_meet).performClick();
        TextView picked = (TextView) ((ViewGroup) popup.getContentView()).getChildAt(1);
        assertEquals(android.graphics.Color.parseColor("#757BF7"), picked.getCurrentTextColor());
    }
}
