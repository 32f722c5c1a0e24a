/*
 * Drives links through JumpUtils.openUrl from a MainTabActivity built by Robolectric, then reads
 * back the Intent each link started to check the target screen and its extras. setUp builds the
 * main screen before every test. tearDown destroys it and clears UserSession, so a signIn in one
 * test does not carry into the next. open pairs each link with getNextStartedActivity, which takes
 * one started Intent off the queue, so each call returns what that link started, or null. Links
 * that start nothing are checked through their side effects: the mini-program launcher's last
 * call, stored preferences, a confirmation dialog and an event on the bus.
 */
package app.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;

import com.pelmevex.app74590.MainTabActivity;
import com.pelmevex.app74590.activity.ChannelActivity;
import com.pelmevex.app74590.activity.LoginActivity;
import com.pelmevex.app74590.activity.Pai.PaiDetailActivity;
import com.pelmevex.app74590.activity.coupon.CouponActivity;
import com.pelmevex.app74590.activity.pangolin.ArticleActivity;
import com.pelmevex.app74590.activity.pangolin.CloudGameActivity;
import com.pelmevex.app74590.util.IntentHelper;
import com.pelmevex.app74590.util.JumpUtils;
import com.pelmevex.app74590.webviewlibrary.SystemWebviewActivity;
import com.wangjing.dbhelper.model.UserDataEntity;

import android.net.Uri;

import com.pelmevex.app74590.activity.Pai.PaiPublishActivity;
import com.pelmevex.app74590.activity.photo.refactor.NewPhotoActivity;
import com.pelmevex.app74590.entity.PaiNetFileEntity;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import id.UserSession;
import picker.PhotoPicker;

/** Links opened as a tapped link opens them: JumpUtils → UrlRouter → scheme handler → host handler. */
@RunWith(RobolectricTestRunner.class)
public class UrlRouterTest {
    /**
     * Kept so tearDown can destroy the same activity that setUp created.
     */
    private org.robolectric.android.controller.ActivityController<MainTabActivity> controller;
    private Activity screen;

    @Before
    public void setUp() {
        com.wangjing.utilslibrary.AppUtils.init(org.robolectric.RuntimeEnvironment.getApplication());
        // setup() takes the activity through create, start and resume, so links are opened from a
        // running screen.
        controller = Robolectric.buildActivity(MainTabActivity.class).setup();
        screen = controller.get();
    }

    @After
    public void tearDown() {
        controller.destroy();
        // UserSession is a singleton, so its sign-in state outlives the activity and has to be
        // cleared separately.
        UserSession.getInstance().clear();
    }

    /**
     * Returns null when the link started no activity; tests rely on that to assert a link opened
     * nothing or only had a side effect.
     */
    private Intent open(String url) {
        JumpUtils.openUrl(screen, url);
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * Putting an entity with a user id into the session is enough for the login-gated handlers
     * below to let the link through; the id 12 is not checked anywhere.
     */
    private static void signIn() {
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(12);
        UserSession.getInstance().updateUserData(user);
    }

    /**
     * Needs an explicit Intent: a null Intent, or one without a component, throws here, so it is
     * used only where a screen is expected.
     */
    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void needLoginSendsAGuestToLoginAndOpensNothingElse() {
        // need_login=true is honoured before the tagFeed handler runs: a guest gets LoginActivity
        // and nothing else, which is why the next queued Intent is null.
        Intent intent = open("pelmevex://tagFeed?id=3&need_login=true");
        assertEquals(LoginActivity.class.getName(), target(intent));
        assertNull(shadowOf(screen).getNextStartedActivity());
        signIn();
        // Once signed in, the same link reaches the tagFeed host's screen.
        assertEquals("com.pelmevex.app74590.activity.TagDetailActivity", target(open("pelmevex://tagFeed?id=3&need_login=true")));
    }

    @Test
    public void eachSchemeGoesToItsHandler() {
        // http(s) links open in the in-app web view, and the whole link, query included, arrives
        // as the "url" extra.
        Intent web = open("https://example.org/page?a=1");
        assertEquals(SystemWebviewActivity.class.getName(), target(web));
        assertEquals("https://example.org/page?a=1", web.getStringExtra("url"));
        // tel, sms, mailto and market leave the app as system Intents that carry the link as their
        // data; tel uses ACTION_DIAL and sms uses ACTION_SENDTO.
        Intent tel = open("tel:10086");
        assertEquals(Intent.ACTION_DIAL, tel.getAction());
        assertEquals("tel:10086", tel.getDataString());
        assertEquals(Intent.ACTION_SENDTO, open("sms:10086").getAction());
        assertEquals("mailto:a@b.c", open("mailto:a@b.c").getDataString());
        assertEquals("market://details?id=x", open("market://details?id=x").getDataString());
        // A scheme with no handler of its own falls back to ACTION_VIEW with the link as its data.
        Intent other = open("weixin://dl/scan");
        assertEquals(Intent.ACTION_VIEW, other.getAction());
        assertEquals("weixin://dl/scan", other.getDataString());
    }

    @Test
    public void linksWithoutSchemeOrHandlerOpenNothing() {
        // openUrl returns 0 for text with no scheme, for an app-scheme link whose host has no
        // handler, and for the empty string; none of them starts an activity.
        assertEquals(0, JumpUtils.openUrl(screen, "no scheme here"));
        assertEquals(0, JumpUtils.openUrl(screen, "pelmevex://no_such_host?x=1"));
        assertEquals(0, JumpUtils.openUrl(screen, ""));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void hostHandlersOpenTheirScreensWithTheLinksExtras() {
        // hot_games and played_games both open CloudGameActivity and differ only in the history
        // extra, 0 and 1; type=2 arrives as show_type 2.
        Intent games = open("pelmevex://hot_games?type=2");
        assertEquals(CloudGameActivity.class.getName(), target(games));
        assertEquals(0, games.getIntExtra("history", -1));
        assertEquals(2, games.getIntExtra("show_type", -1));
        assertEquals(1, open("pelmevex://played_games").getIntExtra("history", -1));
        // tabs_yun_info carries an enum value, so it is read back with getSerializableExtra.
        assertEquals(ArticleActivity.TabType.MULTI_TAB, open("pelmevex://tabs_yun_info").getSerializableExtra("type"));
        // The sid query value is passed on as the "id" extra, and an empty value such as scenario=
        // arrives as "" rather than null.
        Intent side = open("pelmevex://side?sid=9&reply_id=4&scenario=&pagettitle=t");
        assertEquals(PaiDetailActivity.class.getName(), target(side));
        assertEquals("9", side.getStringExtra("id"));
        assertEquals("4", side.getStringExtra("reply_id"));
        assertEquals("", side.getStringExtra("scenario"));
    }

    @Test
    public void channelHostsBecomeAChannelLink() {
        // localhome and forum take no query; each is turned into a channel link with a fixed cid,
        // 1 for localhome and 5 for forum.
        Intent channel = open("pelmevex://localhome");
        assertEquals(ChannelActivity.class.getName(), target(channel));
        assertEquals("1", channel.getStringExtra("cid"));
        assertEquals("5", open("pelmevex://forum").getStringExtra("cid"));
    }

    @Test
    public void webviewHostDecodesItsBase64Url() {
        String encoded = Base64.encodeToString("https://example.org/x".getBytes(), Base64.NO_WRAP);
        Intent web = open("pelmevex://webview?url_base64=" + encoded);
        assertEquals(SystemWebviewActivity.class.getName(), target(web));
        assertEquals("https://example.org/x", web.getStringExtra("url"));
    }

    @Test
    public void loginCheckingHostsSendGuestsToLogin() {
        // mycoupon checks the session itself, without a need_login flag: a guest is sent to
        // LoginActivity and a signed-in user reaches CouponActivity.
        assertEquals(LoginActivity.class.getName(), target(open("pelmevex://mycoupon")));
        signIn();
        assertEquals(CouponActivity.class.getName(), target(open("pelmevex://mycoupon")));
    }

    @Test
    public void agreementAndPrivacyOpenTheirPages() {
        // These helpers open fixed pages rather than links; only the ends of the urls are
        // asserted, so the site's base address can be anything.
        IntentHelper.openServiceProvision(screen);
        Intent service = shadowOf(screen).getNextStartedActivity();
        assertEquals(SystemWebviewActivity.class.getName(), target(service));
        assertTrue(service.getStringExtra("url").endsWith("wap/service-provision"));
        // Only the service-provision page is checked for the webview_from_mianze_notice flag.
        assertTrue(service.getBooleanExtra("webview_from_mianze_notice", false));
        IntentHelper.openPrivacyPolicy(screen);
        assertTrue(shadowOf(screen).getNextStartedActivity().getStringExtra("url").endsWith("privacy-policy"));
        // Opening either page leaves the user signed out.
        assertFalse(UserSession.getInstance().isLogin());
    }

    @Test
    public void paiPublishOpensTheEditorForTextElseAfterThePicker() {
        signIn();
        // With is_text_only=true the editor opens straight away in long-click text mode, and the
        // content query is passed through.
        Intent text = open("pelmevex://paipublish?is_text_only=true&content=hi");
        assertEquals(PaiPublishActivity.class.getName(), target(text));
        assertTrue(text.getBooleanExtra("long_click_publish_text", false));
        assertEquals("hi", text.getStringExtra("content"));
        // Without is_text_only the photo picker opens first, and the link's content is held until
        // a selection arrives.
        assertEquals(NewPhotoActivity.class.getName(), target(open("pelmevex://paipublish?content=x")));
        FileEntity picked = new FileEntity();
        picked.setPath("/sdcard/a.jpg");
        // A selection delivered through the PhotoPicker singleton makes the router open the editor
        // with the held content and the picked files as BEFORESELECTLIST.
        PhotoPicker.getInstance().onSelected(Collections.singletonList(picked));
        Intent editor = shadowOf(screen).getNextStartedActivity();
        assertEquals(PaiPublishActivity.class.getName(), target(editor));
        assertEquals("x", editor.getStringExtra("content"));
        assertEquals(Collections.singletonList(picked), editor.getSerializableExtra("BEFORESELECTLIST"));
    }

    @Test
    public void publishVideoHandsTheLinksImagesToTheEditorOnlyForTheFeed() {
        signIn();
        // Uri.encode percent-encodes the JSON array so its quotes, brackets and comma travel as
        // one query value.
        String images = Uri.encode("[\"a.jpg\",\"b.jpg\"]");
        Intent editor = open("pelmevex://paipublishvideo?type=0&content=c&images=" + images);
        PaiNetFileEntity files = (PaiNetFileEntity) editor.getSerializableExtra("NETFILEDATA");
        // For type=0 the decoded image list becomes NETFILEDATA's files, with type 0.
        assertEquals(0, files.type);
        assertEquals(java.util.Arrays.asList("a.jpg", "b.jpg"), files.files);
        assertEquals("c", editor.getStringExtra("content"));
        // type=1 starts nothing, so the images are handed to the editor only for type 0.
        assertNull(open("pelmevex://paipublishvideo?type=1&images=" + images));
        // A video query instead of images gives NETFILEDATA type 2: type=0&video=v.mp4 becomes
        // type 2.
        assertEquals(2, ((PaiNetFileEntity) open("pelmevex://paipublishvideo?type=0&video=v.mp4").getSerializableExtra("NETFILEDATA")).type);
    }

    @Test
    public void miniProgramLinkLaunchesWithItsOtherParametersInThePath() {
        // Launching a mini program starts no activity, so open returns null and the launcher's
        // recorded last app id and path are checked instead.
        assertNull(open("pelmevex://gominiprogram?pid=gh_1&path=pages/home&id=5"));
        assertEquals("gh_1", com.qianfanyun.base.util.MiniProgramLauncher.getLastAppId());
        // Query values after path that are not pid are appended to it: path=pages/home with id=5
        // becomes pages/home&id=5.
        assertEquals("pages/home&id=5", com.qianfanyun.base.util.MiniProgramLauncher.getLastPath());
    }

    @Test
    public void miniProgramLinkWithoutAPathLaunchesTheProgram() {
        // With no path given, only the app id is asserted.
        assertNull(open("pelmevex://gominiprogram?pid=gh_3"));
        assertEquals("gh_3", com.qianfanyun.base.util.MiniProgramLauncher.getLastAppId());
    }

    @Test
    public void miniProgramLinkIsKeptWhileThePushScreenIsOnTop() {
        // Opened from MiPushActivity, the link is not launched; it is written to preferences
        // instead, with a gominiprogram flag and the whole link under miniprogram.
        Activity push = Robolectric.buildActivity(com.pelmevex.app74590.activity.MiPushActivity.class).setup().get();
        String url = "pelmevex://gominiprogram?pid=gh_2&path=pages/later";
        JumpUtils.openUrl(push, url);
        // Compared with equals, so either another recorded id or none at all passes.
        assertFalse("gh_2".equals(com.qianfanyun.base.util.MiniProgramLauncher.getLastAppId()));
        assertTrue(preference.PreferenceHelper.getInstance().getBoolean("gominiprogram", false));
        assertEquals(url, preference.PreferenceHelper.getInstance().getString("miniprogram", ""));
    }

    @Test
    public void ccbRouteSwitchesTheRunningMainScreensTab() {
        // ccb_route restarts MainTabActivity with the type query as tab_type; with no type,
        // tab_type is 1.
        Intent tab = open("pelmevex://ccb_route?type=3");
        assertEquals(MainTabActivity.class.getName(), target(tab));
        assertEquals(3, tab.getIntExtra("tab_type", -1));
        assertEquals(1, open("pelmevex://ccb_route").getIntExtra("tab_type", -1));
    }

    @Test
    public void bankServicesAskAGuestToSignIn() {
        // This handler starts login from the application context, so the Intent is read from the
        // application's shadow rather than the screen's.
        JumpUtils.openUrl(screen, "pelmevex://echuzhou_ccb");
        Intent login = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), target(login));
    }

    /** Hears the chat list's refresh. */
    public static class RefreshListener {
        /**
         * Holds each RefreshChatEvent delivered while the listener is registered; the test counts
         * them.
         */
        final java.util.List<Object> events = new java.util.ArrayList<>();

        public void onEvent(com.qianfanyun.base.entity.event.chat.RefreshChatEvent event) {
            events.add(event);
        }
    }

    @Test
    public void clearingChatRecordsAsksFirstThenEmptiesTheStoresAndRefreshesTheChats() {
        signIn();
        // A stored message in qfim_messages lets the clearing be seen; commit writes it at once.
        android.content.SharedPreferences messages = screen.getSharedPreferences("qfim_messages", 0);
        messages.edit().putString("m1", "hello").commit();
        RefreshListener listener = new RefreshListener();
        com.qianfanyun.base.util.EventBusProvider.INSTANCE.register(listener);
        // clearallrecords starts no activity and returns 0; it only shows a confirmation dialog,
        // and the message is still stored until the positive button is pressed.
        assertEquals(0, JumpUtils.openUrl(screen, "pelmevex://clearallrecords"));
        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("hello", messages.getString("m1", null));
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // idle runs the work the click posted to the main looper; after that the store is empty
        // and exactly one refresh event has arrived.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(messages.contains("m1"));
        assertEquals(1, listener.events.size());
        // Unregistered so the listener does not stay on the shared bus for later tests.
        com.qianfanyun.base.util.EventBusProvider.INSTANCE.unregister(listener);
    }

    @Test
    public void threadAndRegisterLinksOpenThePostAndTheRegistration() {
        // tid keeps its name, replyid is passed on as reply_id, and toComment=1 becomes a boolean
        // true.
        Intent thread = open("pelmevex://thread?tid=7&replyid=3&toComment=1");
        assertEquals(com.pelmevex.app74590.activity.Forum.SystemPostActivity.class.getName(), target(thread));
        assertEquals("7", thread.getStringExtra("tid"));
        assertEquals("3", thread.getStringExtra("reply_id"));
        assertTrue(thread.getBooleanExtra("toComment", false));
        JumpUtils.openUrl(screen, "pelmevex://register");
        Intent register = shadowOf(screen).getNextStartedActivity();
        assertEquals(com.pelmevex.app74590.activity.login.RegistUserInfoActivity.class.getName(), target(register));
        // register opens the registration form with canStPrivacy set to true.
        assertTrue(register.getBooleanExtra("canStPrivacy", false));
    }

    @Test
    public void contentVideoLinksOpenTheirScreensWhichShowTheServedVideos() {
        // Each routed Intent is then used to build its screen, so the test checks both where the
        // link goes and what that screen shows from the served data.
        Intent grid = open("pelmevex://video_list");
        assertEquals(com.pelmevex.app74590.activity.pangolin.PangolinGridVideoActivity.class.getName(), target(grid));
        Activity gridScreen = Robolectric.buildActivity(com.pelmevex.app74590.activity.pangolin.PangolinGridVideoActivity.class, grid).setup().get();
        android.widget.FrameLayout frame = gridScreen.findViewById(com.pelmevex.app74590.R.id.grid_frame);
        // The grid frame's first child is a ScrollView whose first child holds one TextView per
        // video; the first row's text is asserted.
        android.widget.LinearLayout rows = (android.widget.LinearLayout) ((android.widget.ScrollView) frame.getChildAt(0)).getChildAt(0);
        assertEquals("视频 1", ((android.widget.TextView) rows.getChildAt(0)).getText().toString());
        Intent collect = open("pelmevex://collect_video");
        Activity collectScreen = Robolectric.buildActivity(com.pelmevex.app74590.activity.pangolin.UserCollectVideoActivity.class, collect).setup().get();
        assertEquals("收藏的视频", ((android.widget.TextView) collectScreen.findViewById(com.pelmevex.app74590.R.id.title_collect_video)).getText().toString());
        assertEquals(com.pelmevex.app74590.activity.pangolin.PangolinFullVideoActivity.class.getName(), target(open("pelmevex://mini_video")));
        Activity records = Robolectric.buildActivity(com.pelmevex.app74590.activity.pangolin.NovelReadRecordActivity.class,
                open("pelmevex://read_novels")).setup().get();
        // The read-records list starts empty.
        assertEquals(0, ((androidx.recyclerview.widget.RecyclerView) records.findViewById(com.pelmevex.app74590.R.id.rv_novel_record)).getAdapter().getItemCount());
    }
}
