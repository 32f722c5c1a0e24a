/*
 * Robolectric tests open the dating screens either from hand-built intents or from links routed
 * through JumpUtils.openUrl. A stub server is seeded per test through server.state(). Links are
 * opened from a PayMakeFriendsActivity that serves only as a host; the started intent is read back
 * and, where needed, built into the target activity. Base settings are changed in the stub and
 * reloaded through AppSettings, whose cache tear-down clears along with the session. The payment
 * and voice tests change static hooks or bus registrations and undo them in finally blocks.
 */
package com.pelmevex.app74590.person;

import static com.pelmevex.app74590.tools.TestServer.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.Chat.ChatActivity;
import com.pelmevex.app74590.activity.DatingGiftPopularityActivity;
import com.pelmevex.app74590.activity.DatingPhotoActivity;
import com.pelmevex.app74590.activity.LoginActivity;
import com.pelmevex.app74590.activity.MatchmakerActivity;
import com.pelmevex.app74590.activity.MeetBlackListActivity;
import com.pelmevex.app74590.activity.My.DatingalbumActivity;
import com.pelmevex.app74590.activity.My.PayMakeFriendsActivity;
import com.pelmevex.app74590.activity.My.PersonInfoGuideActivity;
import com.pelmevex.app74590.activity.My.RecordAudioActivity;
import com.pelmevex.app74590.activity.PairSuccessActivity;
import com.pelmevex.app74590.activity.PrivilegeDescripActivity;
import com.pelmevex.app74590.tools.TestServer;
import com.pelmevex.app74590.util.JumpUtils;
import com.qianfanyun.base.entity.my.PhotoInfoEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import config.AppSettings;
import id.UserSession;
import stubserver.StubServer;

/** The dating screens that open from an intent or a link: blacklist, pair success, matchmaker, photos, guides. */
@RunWith(RobolectricTestRunner.class)
public class MeetScreensTest {
    /**
     * Held so tests can seed tables such as blacklists and gift_logs and read back orders,
     * messages and VIPs.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        UserSession.getInstance().clear();
        // AppSettings caches the base settings. Clearing the cache keeps one test's settings out
        // of the next.
        AppSettings.getInstance().clearCache();
        TestServer.stop();
    }


    /** The site's settings as the server has them now. */
    private void loadSettings(String key, int value) {
        // The first base_setting row is changed, the cache is dropped and the settings are
        // requested again. The callback is empty because the test waits on the loaded flag
        // instead, so callers see the new value once this returns.
        server.state().table("base_setting").get(0).put(key, value);
        AppSettings.getInstance().clearCache();
        AppSettings.getInstance().requestBaseSetting(loaded -> { });
        TestServer.await(() -> AppSettings.getInstance().isBaseSettingLoaded());
    }

    private Intent openLink(String url) {
        // Any activity can host openUrl. The route's target is only recorded, not launched, so the
        // caller can check and build it.
        Activity host = Robolectric.buildActivity(PayMakeFriendsActivity.class).setup().get();
        JumpUtils.openUrl(host, url);
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void blacklistListsTheBlockedUsersAndRemovesOne() {
        // User 1 blocks user 2.
        server.state().table("blacklists").add(JSON.parseObject("{\"uid\":1,\"black_uid\":2}"));
        signIn(1);
        MeetBlackListActivity activity = Robolectric.buildActivity(MeetBlackListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The test waits on both the adapter count and the laid-out children, so getChildAt(0)
        // exists before it is read.
        TestServer.await(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        assertEquals("bob", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        list.getChildAt(0).findViewById(R.id.tv_remove).performClick();
        // Removing the entry must both empty the stub's blacklists table and bring the adapter
        // down to one item.
        TestServer.await(() -> server.state().table("blacklists").isEmpty() && list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void blackListLinkOpensTheUsersBlacklist() {
        // This entry is seeded for user 2, who then signs in, so the list shows user 3.
        server.state().table("blacklists").add(JSON.parseObject("{\"uid\":2,\"black_uid\":3}"));
        signIn(2);
        Intent link = openLink("pelmevex://blackList");
        // The blackList route opens BlackListActivity, a different screen from the
        // MeetBlackListActivity tested above.
        assertEquals(com.pelmevex.app74590.activity.My.BlackListActivity.class.getName(), link.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(com.pelmevex.app74590.activity.My.BlackListActivity.class, link).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        TestServer.await(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        assertEquals("carol", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void footprintLinkListsTheVisitorsLatestFirst() {
        signIn(1);
        Intent link = openLink("pelmevex://meet_visitor");
        Activity activity = Robolectric.buildActivity(com.pelmevex.app74590.activity.My.DatingFootprintActivity.class, link).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_dating_footprint);
        // bob and carol, then the footer.
        TestServer.await(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() == 3);
        // The footprint link opens the visitors screen with its own title.
        assertEquals("谁看过我", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("bob", ((TextView) list.getChildAt(0).findViewById(R.id.name_item_dating_footprint)).getText().toString());
        assertEquals("来访3次 · 1天前", ((TextView) list.getChildAt(0).findViewById(R.id.num_item_dating_footprint)).getText().toString());
        assertEquals("carol", ((TextView) list.getChildAt(1).findViewById(R.id.name_item_dating_footprint)).getText().toString());
    }

    @Test
    public void vipOfferIsOrderedAndPaidUnpaidSoNoVipIsMade() {
        signIn(2);
        PayMakeFriendsActivity offer = Robolectric.buildActivity(PayMakeFriendsActivity.class).setup().get();
        // The price shows with two decimals: 68.00元 on screen corresponds to an order amount of
        // 6800 below.
        TestServer.await(() -> "季卡".contentEquals(((TextView) offer.findViewById(R.id.tv_quarter_card_name)).getText()));
        assertEquals("68.00元", ((TextView) offer.findViewById(R.id.tv_quarterCard_price)).getText().toString());
        offer.findViewById(R.id.rl_quarter_card).performClick();
        offer.findViewById(R.id.iv_openpay_dating).performClick();
        // Paying before the agreement is ticked only raises a toast and creates no order.
        assertEquals("请先阅读并同意特权会员服务协议", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        offer.findViewById(R.id.iv_check_agreement_vip).performClick();
        offer.findViewById(R.id.iv_openpay_dating).performClick();
        // The order is created through a request, so the test waits until the pay screen has been
        // started.
        TestServer.await(() -> shadowOf(offer).peekNextStartedActivity() != null);
        Intent pay = shadowOf(offer).getNextStartedActivity();
        assertEquals(com.pelmevex.app74590.activity.My.wallet.PayActivity.class.getName(), pay.getComponent().getClassName());
        // The pay_info extra carries the id of the order the stub created.
        com.alibaba.fastjson.JSONObject order = server.state().find("pay_orders", "order_id", pay.getIntExtra("pay_info", 0));
        assertEquals(6800, order.getIntValue("amount"));
        Activity payment = Robolectric.buildActivity(com.pelmevex.app74590.activity.My.wallet.PayActivity.class, pay).setup().get();
        TestServer.await(() -> "特权会员 季卡  68.00元".contentEquals(((TextView) payment.findViewById(R.id.tv_info)).getText()));
        payment.findViewById(R.id.btn_pay).performClick();
        // With the pay client's default unpaid answer, the state text reports an incomplete
        // payment. The order keeps paid at 0 and no meet_vips row appears.
        assertEquals("支付未完成", ((TextView) payment.findViewById(R.id.tv_state)).getText().toString());
        assertEquals(0, order.getIntValue("paid"));
        assertTrue(server.state().table("meet_vips").isEmpty());

        // Only a payment the service answers paid (a test's own answer) makes the VIP.
        billing.PayClient.setAnswerForTest(billing.PayClient.PAID);
        // The answer is set back to UNPAID in finally, so later tests see an unpaid client again.
        try {
            payment.findViewById(R.id.btn_pay).performClick();
            TestServer.await(() -> server.state().find("meet_vips", "uid", 2) != null);
        } finally {
            billing.PayClient.setAnswerForTest(billing.PayClient.UNPAID);
        }
        // After the paid answer, the order's paid field reads 1.
        assertEquals(1, order.getIntValue("paid"));
    }

    @Test
    public void pairSuccessChatOpensTheChatOrGreetsByTheGreetMode() {
        signIn(1);
        Intent pair = new Intent().putExtra("uid", 2).putExtra("name", "bob").putExtra("isJoin", 1);
        PairSuccessActivity activity = Robolectric.buildActivity(PairSuccessActivity.class, pair).setup().get();
        assertTrue(((TextView) activity.findViewById(R.id.tv_title)).getText().toString().contains("bob"));
        activity.onChatClick(activity.findViewById(R.id.tv_chat));
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // ChatActivity receives the uid as a string, although the pair intent carried it as an
        // int.
        assertEquals("2", chat.getStringExtra("uid"));
        assertEquals("bob", chat.getStringExtra("nickname"));

        // With greet_mode set to 1, sendMsg posts a chat message to user 2 on the server. No
        // screen is started, as the null check below shows.
        loadSettings("greet_mode", 1);
        activity.sendMsg();
        TestServer.await(() -> !server.state().table("chat_messages").isEmpty());
        assertEquals(2, server.state().table("chat_messages").get(0).getIntValue("to_uid"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void pairSuccessSendsAGuestToLogin() throws Exception {
        PairSuccessActivity activity = Robolectric.buildActivity(PairSuccessActivity.class, new Intent().putExtra("uid", 2)).setup().get();
        Thread.sleep(600); // past the double-tap guard of earlier clicks
        activity.onChatClick(activity.findViewById(R.id.tv_chat));
        // With no session, the chat button sends the user to login instead of opening a chat.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void matchmakerLinkShowsTheWeChatAccountOrChatsWithTheMatchmaker() {
        loadSettings("matchmaker_status", 1);
        Intent link = openLink("pelmevex://meetmatchmaker");
        assertEquals(MatchmakerActivity.class.getName(), link.getComponent().getClassName());
        MatchmakerActivity page = Robolectric.buildActivity(MatchmakerActivity.class, link).setup().get();
        // With matchmaker_status set to 1, the link opens the matchmaker page, which shows the
        // account text from the settings.
        assertEquals("微信号：pelmevex_meet", ((TextView) page.findViewById(R.id.tv_wx_account)).getText().toString());

        loadSettings("matchmaker_status", 0);
        // With the status set to 0, a guest is sent to login. Once user 2 signs in, the same link
        // opens a chat with user 1.
        assertEquals(LoginActivity.class.getName(), openLink("pelmevex://meetmatchmaker").getComponent().getClassName());
        signIn(2);
        Intent chat = openLink("pelmevex://meetmatchmaker");
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("1", chat.getStringExtra("uid"));
    }

    @Test
    public void photoPagerOpensAtTheTappedPhotoAndLeadsToTheAlbum() {
        ArrayList<PhotoInfoEntity> photos = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            PhotoInfoEntity photo = new PhotoInfoEntity();
            photo.setBig_url("http://127.0.0.1/p" + i + ".png");
            photos.add(photo);
        }
        Intent intent = new Intent().putExtra("data", photos).putExtra("url", "http://127.0.0.1/p2.png")
                .putExtra("isAllVisible", true).putExtra("showMenu", true);
        DatingPhotoActivity activity = Robolectric.buildActivity(DatingPhotoActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.fl_frame);
        TestServer.await(() -> pager.getAdapter().getCount() == 3);
        // The url extra chooses the starting page: p2.png is index 2 of the three photos.
        assertEquals(2, pager.getCurrentItem());
        activity.findViewById(R.id.tv_album).performClick();
        assertEquals(DatingalbumActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Opening the album also finishes the pager screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void photoPagerWithoutAllVisibleShowsOnlyTheFirstPhoto() {
        ArrayList<PhotoInfoEntity> photos = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            photos.add(new PhotoInfoEntity());
        }
        DatingPhotoActivity activity = Robolectric.buildActivity(DatingPhotoActivity.class, new Intent().putExtra("data", photos)).setup().get();
        ViewPager pager = activity.findViewById(R.id.fl_frame);
        // Without isAllVisible, only one of the three photos becomes a page.
        TestServer.await(() -> pager.getAdapter().getCount() == 1);
    }

    @Test
    public void giftPopularityRanksTheGiversByWeekAndAllTimeWithTheViewersPlace() {
        // Gift times are in seconds. The 30-gold gift is ten days old, so it counts only in the
        // all-time tab, while the weekly tab holds only user 2's 10 gold.
        long now = System.currentTimeMillis() / 1000;
        server.state().table("gift_logs").add(JSON.parseObject("{\"from_uid\":2,\"to_uid\":1,\"gold\":10,\"time\":" + now + "}"));
        server.state().table("gift_logs").add(JSON.parseObject("{\"from_uid\":3,\"to_uid\":1,\"gold\":30,\"time\":" + (now - 10 * 86400) + "}"));
        signIn(2);
        DatingGiftPopularityActivity activity = Robolectric.buildActivity(DatingGiftPopularityActivity.class,
                new Intent().putExtra("uid", "1")).setup().get();
        TextView rank = activity.findViewById(R.id.parent_pid);
        // The viewer, user 2, is first for the week as the only giver.
        TestServer.await(() -> "1".equals(rank.getText().toString()));
        assertEquals("bob", ((TextView) activity.findViewById(R.id.post_id)).getText().toString());
        ViewPager pager = activity.findViewById(R.id.scroll_y);
        pager.setCurrentItem(1);
        // In the all-time tab, user 2's 10 gold ranks second, behind user 3's 30.
        TestServer.await(() -> "2".equals(rank.getText().toString()));
        // The fragment for page 1 is obtained from the adapter, and its root view is cast to the
        // ranking RecyclerView.
        RecyclerView total = (RecyclerView) ((androidx.fragment.app.Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView();
        assertEquals(2, total.getAdapter().getItemCount());
        // This view finishes the screen when clicked.
        activity.findViewById(R.id.fl_frame).performClick();
        assertTrue(activity.isFinishing());
    }

    /** Hears what the voice recorder hands the profile editor. */
    public static class Voices {
        final java.util.List<makefriends.PickResultEvent> heard = new ArrayList<>();

        public void onEvent(makefriends.PickResultEvent event) {
            heard.add(event);
        }
    }

    @Test
    public void voiceRecorderUploadsTheRecordingOrDeletesTheVoice() throws Exception {
        signIn(1);
        com.qianfanyun.base.entity.my.AudioInfoEntity current = new com.qianfanyun.base.entity.my.AudioInfoEntity();
        current.setUrl("http://127.0.0.1/voice.amr");
        current.setAttach_time(5);
        Voices voices = new Voices();
        com.pelmevex.app74590.MyApplication.getBus().register(voices);
        try {
            RecordAudioActivity recorder = Robolectric.buildActivity(RecordAudioActivity.class,
                    new Intent().putExtra("audio", current)).setup().get();
            // The current audio's 5-second length is shown as 5 followed by a quote mark.
            assertEquals("5\"", ((TextView) recorder.findViewById(R.id.tv_yuyin_time)).getText().toString());
            // Two clicks on the record button start recording and then stop it.
            recorder.findViewById(R.id.btn_record).performClick();
            recorder.findViewById(R.id.btn_record).performClick();
            // The microphone is a device: the recording's bytes are put where the recorder wrote it.
            java.nio.file.Files.write(new java.io.File(preference.PreferenceHelper.getInstance().getString("audio_record_path", "")).toPath(), new byte[]{1, 2, 3});
            recorder.onClick(recorder.findViewById(R.id.rl_finish));
            TestServer.await(() -> !voices.heard.isEmpty());
            // The upload result arrives with type 15, and its url now points to the stub's
            // uploaded file instead of the local recording.
            assertEquals(15, voices.heard.get(0).getType());
            assertTrue(voices.heard.get(0).getAudio().getUrl().contains("upload_"));
            assertTrue(recorder.isFinishing());

            RecordAudioActivity again = Robolectric.buildActivity(RecordAudioActivity.class,
                    new Intent().putExtra("audio", current)).setup().get();
            again.onClick(again.findViewById(R.id.ll_delete));
            // Delete sends a second event whose audio carries is_delete set to 1.
            assertEquals(1, voices.heard.get(1).getAudio().getIs_delete());
        } finally {
            // The listener is unregistered in finally so it does not receive events from later
            // tests.
            com.pelmevex.app74590.MyApplication.getBus().unregister(voices);
        }
    }

    @Test
    public void privilegeDescriptionHasFourPagesAndGuideCloses() {
        PrivilegeDescripActivity privileges = Robolectric.buildActivity(PrivilegeDescripActivity.class).setup().get();
        // The privilege description pager holds four pages.
        assertEquals(4, ((ViewPager) privileges.findViewById(R.id.viewpager)).getAdapter().getCount());
        privileges.findViewById(R.id.back_view).performClick();
        assertTrue(privileges.isFinishing());

        PersonInfoGuideActivity guide = Robolectric.buildActivity(PersonInfoGuideActivity.class).setup().get();
        assertEquals("完善个人资料，让更多人认识你", ((TextView) guide.findViewById(R.id.guide_text)).getText().toString());
        // The close control finishes the guide, just as the back control finished the privilege
        // screen.
        guide.findViewById(R.id.close_view).performClick();
        assertTrue(guide.isFinishing());
    }
}
