/*
 * Robolectric tests of a user's profile page and the screens it leads to, each run against a stub
 * server started before the test and stopped after it, with the session cleared at teardown. Most
 * tests sign in a seeded user with TestServer.signIn and open another user's page through open,
 * which waits until either the tab pager or the blacklist notice shows. They then drive the page's
 * handlers or views and check its text, toasts, dialogs, the next started activity, or the stub
 * server's tables. Some tests add rows to the server's tables before signing in or refreshing, so
 * the page loads with that data, and dataTab finds the pager's DataListFragment for the VIP
 * paywall checks.
 */
package com.pelmevex.app74590.person;

import static com.pelmevex.app74590.tools.TestServer.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.My.AnonymousPersonHomeActivity;
import com.pelmevex.app74590.activity.My.PayMakeFriendsActivity;
import com.pelmevex.app74590.activity.My.PersonArticleActivity;
import com.pelmevex.app74590.activity.My.PersonHomeActivity;
import com.pelmevex.app74590.fragment.person.DataListFragment;
import com.pelmevex.app74590.tools.Pull;
import com.pelmevex.app74590.tools.TestServer;
import com.pelmevex.app74590.wedgit.dialog.PaiHiDialog;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import id.UserSession;
import stubserver.StubServer;

/** A user's profile page: its header and tabs from the server, follow, say hi, and the data tab's VIP paywall. */
@RunWith(RobolectricTestRunner.class)
public class PersonHomeActivityTest {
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


    private PersonHomeActivity open(int uid) {
        Intent intent = new Intent().putExtra("uid", String.valueOf(uid));
        PersonHomeActivity activity = Robolectric.buildActivity(PersonHomeActivity.class, intent).setup().get();
        // Loaded: the tabs or the notice of a page without them show.
        TestServer.await(() -> activity.findViewById(R.id.viewpager).getVisibility() == View.VISIBLE
                || activity.findViewById(R.id.ll_blacklist).getVisibility() == View.VISIBLE);
        return activity;
    }

    /**
     * The tab strip's first child holds one view per tab, so its child count is the number of
     * tabs.
     */
    private static int tabCount(PersonHomeActivity activity) {
        ViewGroup strip = activity.findViewById(R.id.tabs);
        return ((ViewGroup) strip.getChildAt(0)).getChildCount();
    }

    /**
     * Scans the follows rows whose uid is the follower for one naming followUid; for example,
     * follows(3, 1) is true once user 3 follows user 1.
     */
    private boolean follows(int uid, int followUid) {
        return server.state().where("follows", "uid", uid).stream().anyMatch(f -> f.getIntValue("follow_uid") == followUid);
    }

    @Test
    public void profileShowsTheUserWithTabsAndFollowGoesToTheServer() {
        signIn(3);
        // Viewer 3 on user 1's page: the title shows alice and the pager has three tabs.
        // onFollowClick is called directly, and the test waits for the stub server to record that
        // 3 follows 1.
        PersonHomeActivity activity = open(1);
        assertEquals("alice", ((TextView) activity.findViewById(R.id.tv_title_username)).getText().toString());
        assertEquals(3, tabCount(activity));
        activity.onFollowClick();
        TestServer.await(() -> follows(3, 1));
    }

    @Test
    public void followButtonAndFansFollowEachAnsweredChange() {
        signIn(3);
        PersonHomeActivity activity = open(1);
        TextView follow = activity.findViewById(R.id.btn_person_follow);
        TextView fans = activity.findViewById(R.id.tv_person_fans);
        // The button starts at "关注" (follow). A tap turns it to "取消关注" (unfollow) and the fan
        // count from 1 to 2, then followAction(0) restores "关注" and 1 and removes the follows row.
        // The label is awaited each time because it changes asynchronously.
        assertEquals("关注", follow.getText().toString());
        follow.performClick();
        TestServer.await(() -> "取消关注".contentEquals(((TextView) activity.findViewById(R.id.btn_person_follow)).getText()));
        assertEquals("粉丝 2", ((TextView) activity.findViewById(R.id.tv_person_fans)).getText().toString());
        activity.followAction(0);
        TestServer.await(() -> "关注".contentEquals(((TextView) activity.findViewById(R.id.btn_person_follow)).getText()));
        assertEquals("粉丝 1", ((TextView) activity.findViewById(R.id.tv_person_fans)).getText().toString());
        assertFalse(follows(3, 1));
    }

    @Test
    public void postsAndAlbumTabsShowTheUsersDynamicsAndPictures() {
        signIn(2);
        PersonHomeActivity activity = open(1);
        android.widget.ListView posts = activity.findViewById(R.id.lv_dynamics);
        // alice: five threads and two feed items, between the list's header and footer rows.
        TestServer.await(() -> posts.getAdapter().getCount() == 9);
        ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
        TestServer.await(() -> activity.findViewById(R.id.ll_person_album) != null
                && ((ViewGroup) activity.findViewById(R.id.ll_person_album)).getChildCount() == 1);
        assertEquals("共1张照片", ((TextView) activity.findViewById(R.id.tv_person_tab)).getText().toString());
    }

    @Test
    public void remarkNameIsKeptAndShownOnTheProfile() {
        signIn(2);
        PersonHomeActivity activity = open(1);
        // The share sheet's rows: the remark, report, blacklist (alice is no fan of bob's: no remove-fan row).
        activity.findViewById(R.id.rl_share).performClick();
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.rv_share_manager);
        // The share sheet's list sits in a dialog, so it is measured and laid out by hand to
        // create its rows before they are counted.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 400);
        assertEquals(3, rows.getChildCount());
        // Row 0 is the remark entry, and it starts the remark screen with alice as user_name.
        rows.getChildAt(0).findViewById(R.id.icon_share_cus).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("alice", intent.getStringExtra("user_name"));
        android.app.Activity remark = Robolectric.buildActivity(com.pelmevex.app74590.activity.My.SetBakNameActivity.class, intent).setup().get();
        android.widget.EditText name = remark.findViewById(R.id.et_person_row);
        // Thirteen characters exceed the twelve allowed, so saving shows "备注名最多12个字" (remark name
        // at most 12 characters) and the screen stays open. A three-character remark saves, closes
        // the screen and shows as "（老同学）" in the page title.
        name.setText("一二三四五六七八九十一二三");
        remark.findViewById(R.id.btn_person_row_save).performClick();
        TestServer.await(() -> "备注名最多12个字".equals(ShadowToast.getTextOfLatestToast()));
        name.setText("老同学");
        remark.findViewById(R.id.btn_person_row_save).performClick();
        TestServer.await(remark::isFinishing);
        assertEquals("（老同学）", ((TextView) activity.findViewById(R.id.tv_title_bakname)).getText().toString());
        // The remarks row is keyed by the viewer's uid, 2, not by the profile's uid.
        assertEquals("老同学", server.state().find("remarks", "uid", 2).getString("remark"));
        // reopened, the page's header shows the remark it loads
        RecyclerView header = open(1).findViewById(R.id.rv_header);
        // Laid out by hand like the share sheet, so the header's first row exists.
        header.measure(0, 0);
        header.layout(0, 0, 1080, 1000);
        assertEquals("老同学", ((TextView) header.getChildAt(0).findViewById(R.id.tv_person_remark)).getText().toString());
    }

    @Test
    public void removingAFanEndsTheirFollow() {
        signIn(1);
        // Viewer 1 on user 2's page, where the seed already has 2 following 1. removeFan deletes
        // that follows row and toasts "移除粉丝成功" (fan removed).
        PersonHomeActivity activity = open(2);
        assertTrue(follows(2, 1));
        activity.removeFan();
        TestServer.await(() -> !follows(2, 1));
        TestServer.await(() -> "移除粉丝成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void privateHomeShowsOnlyItsNotice() {
        signIn(2);
        // Built directly rather than through open. The test waits on the loading message reading
        // "该用户设置了主页隐私" (the user has made the home page private) instead of on the pager or the
        // blacklist notice.
        Intent intent = new Intent().putExtra("uid", "3");
        PersonHomeActivity activity = Robolectric.buildActivity(PersonHomeActivity.class, intent).setup().get();
        TextView notice = activity.findViewById(R.id.tv_loading_message);
        TestServer.await(() -> "该用户设置了主页隐私".contentEquals(notice.getText()));
        assertEquals(View.VISIBLE, notice.getVisibility());
    }

    @Test
    public void blacklistedViewerGetsNoTabsAndCannotFollow() {
        // Added before sign-in and page load: user 1 has blacklisted user 3, so viewer 3 gets the
        // blacklist notice and no pager.
        server.state().table("blacklists").add(JSON.parseObject("{\"uid\":1,\"black_uid\":3}"));
        signIn(3);
        PersonHomeActivity activity = open(1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_blacklist).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.viewpager).getVisibility());
        // The refusal toast "对方拒绝了你的关注" (the other side refused your follow) is read without
        // waiting, and no follows row appears.
        activity.onFollowClick();
        assertEquals("对方拒绝了你的关注", ShadowToast.getTextOfLatestToast());
        assertFalse(follows(3, 1));
    }

    @Test
    public void sayHiSendsThePickedGreetingAsAChatMessage() {
        signIn(3);
        PersonHomeActivity activity = open(1);
        // The screen's own click handler (Butter Knife's debounce of earlier tests' clicks aside).
        activity.onClick(activity.findViewById(R.id.iv_active_company));
        // Tapping the active icon reveals the say-hi icon. Tapping that brings up the greeting
        // picker, and picking its second entry sends that greeting's text as a chat message to uid
        // 1.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_sayhi_company).getVisibility());
        activity.onClick(activity.findViewById(R.id.iv_sayhi_company));
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof PaiHiDialog);
        ViewGroup list = ShadowDialog.getLatestDialog().findViewById(R.id.ll_hi_list);
        list.getChildAt(1).performClick();
        TestServer.await(() -> !server.state().table("chat_messages").isEmpty());
        assertEquals(1, server.state().table("chat_messages").get(0).getIntValue("to_uid"));
        assertEquals("看了你的资料，想和你交个朋友", server.state().table("chat_messages").get(0).getString("text"));
    }

    @Test
    public void privacyUserLinkOpensTheAnonymousProfileWithItsNotice() {
        // The host activity only supplies a context for JumpUtils. The privacyuser link's username
        // appears both as the name and as the title, and the notice mentions "隐私" (privacy).
        android.app.Activity host = Robolectric.buildActivity(PayMakeFriendsActivity.class).setup().get();
        com.pelmevex.app74590.util.JumpUtils.openUrl(host, "pelmevex://privacyuser?username=Visitor&gender=1");
        Intent link = shadowOf(host).getNextStartedActivity();
        assertEquals(AnonymousPersonHomeActivity.class.getName(), link.getComponent().getClassName());
        AnonymousPersonHomeActivity page = Robolectric.buildActivity(AnonymousPersonHomeActivity.class, link).setup().get();
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_blacklist).getVisibility());
        assertTrue(((TextView) page.findViewById(R.id.tv_black_msg)).getText().toString().contains("隐私"));
        assertEquals("Visitor", ((TextView) page.findViewById(R.id.tv_person_name)).getText().toString());
        assertEquals("Visitor", ((TextView) page.findViewById(R.id.tv_title_username)).getText().toString());
    }

    @Test
    public void worksLinkListsTheUsersThreads() {
        android.app.Activity host = Robolectric.buildActivity(PayMakeFriendsActivity.class).setup().get();
        // Not signed in; once loaded, the works page titles itself "alice的内容作品" (alice's content
        // works).
        com.pelmevex.app74590.util.JumpUtils.openUrl(host, "pelmevex://contentWorks?uid=1");
        Intent link = shadowOf(host).getNextStartedActivity();
        PersonArticleActivity works = Robolectric.buildActivity(PersonArticleActivity.class, link).setup().get();
        TextView name = works.findViewById(R.id.username_article);
        TestServer.await(() -> name.getText().length() > 0);
        assertEquals("alice的内容作品", name.getText().toString());
        androidx.recyclerview.widget.RecyclerView list = works.findViewById(R.id.rv_article);
        long threads = server.state().where("threads", "uid", 1).size();
        // One adapter item per thread of uid 1 in the stub server, plus one more, and the first
        // row's date must have the yyyy-MM-dd shape.
        assertEquals(threads + 1, list.getAdapter().getItemCount());
        TestServer.await(() -> list.getChildCount() > 1);
        String date = ((TextView) list.getChildAt(0).findViewById(R.id.date_item_article)).getText().toString();
        assertTrue(date, date.matches("\\d{4}-\\d{2}-\\d{2}"));   // the post time as a date
    }

    @Test
    public void aPullListsEachWorkOnceWithOnePostedSince() throws Exception {
        // Waits for a first load, then adds thread 99 for uid 2 while holding the state object's
        // lock, so the insert cannot interleave with other code that synchronizes on it.
        PersonArticleActivity works = Robolectric.buildActivity(PersonArticleActivity.class, new Intent().putExtra("uid", "2")).setup().get();
        RecyclerView list = works.findViewById(R.id.rv_article);
        TestServer.await(() -> list.getAdapter().getItemCount() > 1);
        synchronized (server.state()) {
            server.state().table("threads").add(JSON.parseObject("{\"tid\":99,\"fid\":1,\"uid\":2,\"title\":\"Piano lessons\",\"dateline\":1800000000}"));
        }
        // Counted after the insert, so the expected item count includes the new thread.
        long threads = server.state().where("threads", "uid", 2).size();
        // As the pulled spinner's end calls it: the list's refresh listener.
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout pull = works.findViewById(R.id.sw_article);
        // The refresh must reload the list rather than append to it: with n threads the list shows
        // n + 1 items, while keeping the first load as well would repeat earlier threads.
        Pull.refresh(pull);
        TestServer.await(() -> !pull.isRefreshing());
        assertEquals(threads + 1, list.getAdapter().getItemCount());   // each work once, then the footer
    }

    /** The data tab, once the pager has made its pages. */
    private DataListFragment dataTab(PersonHomeActivity activity) {
        // A one-element array lets the polled lambda hand back what it finds. Each poll scans the
        // fragment manager's fragments and keeps the last DataListFragment seen, so the wait ends
        // once the pager has made that page.
        DataListFragment[] found = new DataListFragment[1];
        TestServer.await(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof DataListFragment) {
                    found[0] = (DataListFragment) f;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void dataTabHidesPhotosPastTheFirstAndSendsANonVipToPay() {
        signIn(2);
        PersonHomeActivity activity = open(1);
        DataListFragment data = dataTab(activity);
        // Viewer 2 has no meet VIP row: after the data loads, tipsStatus is 6, one attachment
        // shows and the photo list holds three.
        TestServer.await(() -> data.makeFriendsData != null);
        assertEquals(6, data.tipsStatus);
        assertEquals(1, data.attachesList.size());
        assertEquals(3, data.photoList.size());
        // The photo row starts the photo screen, titled "交友照片（3张）" (friend photos, 3), with its
        // save button visible.
        data.onClick(data.getView().findViewById(R.id.rl_photo));
        com.pelmevex.app74590.activity.photo.MakeFriendPhotoActivity photos = Robolectric.buildActivity(
                com.pelmevex.app74590.activity.photo.MakeFriendPhotoActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("交友照片（3张）", ((TextView) photos.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, photos.findViewById(R.id.btn_person_row_save).getVisibility());
        // The more link opens a two-button dialog whose OK starts PayMakeFriendsActivity.
        data.onClick(data.getView().findViewById(R.id.tv_more));
        Custom2btnDialog pay = (Custom2btnDialog) ShadowDialog.getLatestDialog();
        pay.getOkButton().performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(PayMakeFriendsActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void dataTabShowsAllPhotosToAMeetVip() {
        // A meet_vips row for uid 2, added before sign-in, makes viewer 2 a VIP: tipsStatus is 0,
        // all three attachments show and every photo has mask status 3.
        server.state().table("meet_vips").add(JSON.parseObject("{\"uid\":2}"));
        signIn(2);
        DataListFragment data = dataTab(open(1));
        TestServer.await(() -> data.makeFriendsData != null);
        assertEquals(0, data.tipsStatus);
        assertEquals(3, data.attachesList.size());
        assertTrue(data.photoList.stream().allMatch(p -> p.getMaskStatus() == 3));
    }
}
