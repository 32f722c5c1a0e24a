/*
 * Drives SystemPostActivity under Robolectric against the test server that `setUp` starts and
 * `tearDown` stops. It checks that the thread's HTML, counters and bottom bar follow the server's
 * seeded data, and that likes, collects, follows, replies, sharing, paging and screenshots reach
 * the server's tables. Most tests open a thread through `open`, which polls until the web view has
 * been handed HTML; `page` reads that HTML back from the shadow's last `loadDataWithBaseURL` call.
 * Because requests finish asynchronously, server state and views are checked inside
 * `TestServer.await` rather than read once. The sign-in session and the cached app settings are
 * cleared after every test, so no user or setting carries over.
 */
package com.pelmevex.app74590.post;

import static com.pelmevex.app74590.tools.TestServer.signIn;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.Forum.SystemPostActivity;
import com.pelmevex.app74590.js.WebAppInterface;
import com.pelmevex.app74590.wedgit.cropscreenshare.CropScreenShareDialog;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app74590.wedgit.dialog.ShareDialog;
import com.pelmevex.app74590.tools.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

import id.UserSession;
import stubserver.StubServer;

/** The thread page: loaded from the server into the web view, with its bottom bar's like and collect. */
@RunWith(RobolectricTestRunner.class)
public class SystemPostActivityTest {
    /**
     * Handle to the running server; tests both seed its tables through `state()` and read them
     * back to see what a click sent.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        // Cleared before the server stops: tests that call `signIn` or change `base_setting` would
        // otherwise hand their user and settings to the next test.
        UserSession.getInstance().clear();
        config.AppSettings.getInstance().clearCache();
        TestServer.stop();
    }


    /** Opens a thread as IntentHelper.createSystemPostIntent does and waits for its page. */
    static SystemPostActivity open(String tid) {
        Intent intent = new Intent().putExtra("tid", tid).putExtra("reply_id", "0").putExtra("toComment", false);
        SystemPostActivity screen = Robolectric.buildActivity(SystemPostActivity.class, intent).setup().get();
        TestServer.await(() -> page(screen) != null);
        return screen;
    }

    /**
     * The web view has no id here; it is taken as the first child of `web_layout`, and the result
     * is null if that child is not yet there.
     */
    static WebView webView(SystemPostActivity screen) {
        return (WebView) ((FrameLayout) screen.findViewById(R.id.web_layout)).getChildAt(0);
    }

    /**
     * Returns null until something was loaded with `loadDataWithBaseURL`. Only the latest call is
     * seen, so after a reload the newer HTML replaces the old.
     */
    static String page(SystemPostActivity screen) {
        WebView view = webView(screen);
        ShadowWebView.LoadDataWithBaseURL data = view == null ? null : shadowOf(view).getLastLoadDataWithBaseURL();
        return data == null ? null : data.data;
    }

    @Test
    public void threadOpensWithItsPageAndCounts() {
        SystemPostActivity screen = open("1");
        assertTrue(page(screen).contains("Welcome to the Town Square"));
        assertTrue(page(screen).contains("Hello everyone!"));
        // Seeded thread 1 has two replies and one like, which the bar shows as "2" and "1".
        assertEquals("2", ((TextView) screen.findViewById(R.id.tv_reply_num)).getText().toString());
        assertEquals("1", ((TextView) screen.findViewById(R.id.post_zan_num)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_bottom).getVisibility());
    }

    @Test
    public void likeAndCollectGoToTheServer() {
        // Signed in as user 2, so the like and the favourite are stored under uid 2.
        signIn(2);
        SystemPostActivity screen = open("1");
        screen.findViewById(R.id.rl_forum_detail_like).performClick();
        // Runs main-looper work scheduled up to one second after the click, so a delayed request
        // can start before the polling below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Two likes means user 2's like was added to the one already seeded for thread 1.
        TestServer.await(() -> server.state().where("thread_likes", "tid", 1).size() == 2);
        TestServer.await(() -> "2".equals(((TextView) screen.findViewById(R.id.post_zan_num)).getText().toString()));
        screen.findViewById(R.id.rl_collect).performClick();
        TestServer.await(() -> server.state().where("thread_favors", "uid", 2).size() == 1);
        // `collectState` turns 1 only after the server's answer has been applied; the next click
        // then removes the favourite again.
        TestServer.await(() -> screen.collectState == 1);
        screen.findViewById(R.id.rl_collect).performClick();
        TestServer.await(() -> server.state().where("thread_favors", "uid", 2).isEmpty());
    }

    @Test
    public void anUnknownThreadShowsTheFailure() {
        // Thread 999 is unknown to the server, so `open` would wait forever for a page; the
        // activity is built directly and the loading view's failed state is awaited instead.
        Intent intent = new Intent().putExtra("tid", "999").putExtra("reply_id", "0");
        SystemPostActivity screen = Robolectric.buildActivity(SystemPostActivity.class, intent).setup().get();
        TestServer.await(() -> SystemPostActivity.getLoadingView(screen).isShowingFailed());
    }

    @Test
    public void thePageFollowsItsAuthorThroughTheBridge() {
        signIn(3);
        SystemPostActivity screen = open("1");
        // The page's script reaches the app through the interface registered as "QFH5"; calling it
        // directly plays the script's part.
        WebAppInterface bridge = (WebAppInterface) shadowOf(webView(screen)).getJavascriptInterface("QFH5");
        // Asks to follow uid 1, which the assertion below expects as `follow_uid`.
        bridge.follow(1, "client_follow_result");
        TestServer.await(() -> !server.state().where("follows", "uid", 3).isEmpty());
        assertEquals(1, server.state().where("follows", "uid", 3).get(0).getIntValue("follow_uid"));
    }

    @Test
    public void aPhotoPickedForThePagesFileRequestReachesThePage() {
        SystemPostActivity screen = open("1");
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "gallery";
        gallery.activityInfo.name = "gallery.Pick";
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), gallery);
        // One-element array so the callback lambda can hand its value back to the test.
        Uri[][] answer = {null};
        // Plays the page's file request through the web chrome client; the callback stores
        // whatever URIs the activity finally delivers.
        shadowOf(webView(screen)).getWebChromeClient().onShowFileChooser(webView(screen), uris -> answer[0] = uris, null);
        // The chooser's dialog content is walked by position; its first entry is clicked to start
        // the picker.
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ((ViewGroup) content.getChildAt(0)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Uri photo = Uri.parse("content://gallery/photo/7");
        // Answers the started picker with `RESULT_OK` and the photo's URI, as the system would on
        // return.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(photo));
        // The page's callback must get exactly that one URI.
        assertArrayEquals(new Uri[]{photo}, answer[0]);
    }

    @Test
    public void aReplyIsWrittenAndSent() {
        signIn(3);
        // Thread 2 starts with one reply, so after sending there are two and the new one is at
        // index 1.
        SystemPostActivity screen = open("2");
        screen.findViewById(R.id.ll_say_post).performClick();
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog composer = (AlertDialog) ShadowDialog.getLatestDialog();
        // The composer's text field is found by searching the dialog's view tree, not by id.
        EditText text = firstEditText(composer.getWindow().getDecorView());
        text.setText("The one on Mill Street is cheaper");
        composer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestServer.await(() -> server.state().where("thread_replies", "tid", 2).size() == 2);
        assertEquals(3, server.state().where("thread_replies", "tid", 2).get(1).getIntValue("uid"));
        // The page shows it: the reply's text goes to the page's script as a quoted string.
        TestServer.await(() -> String.valueOf(shadowOf(webView(screen)).getLastEvaluatedJavascript()).contains("client_comment_user"));
        // The commas on both sides show the text is passed as one quoted argument among others in
        // the script call.
        assertTrue(shadowOf(webView(screen)).getLastEvaluatedJavascript().contains(",\"The one on Mill Street is cheaper\","));
    }

    @Test
    public void aReplyCarriesPicturesUpToTheComposersLimit() throws Exception {
        signIn(3);
        // Thread 4 starts with no replies, so the sent reply is the only one found afterwards.
        SystemPostActivity screen = open("4");
        screen.findViewById(R.id.ll_say_post).performClick();
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog composer = (AlertDialog) ShadowDialog.getLatestDialog();
        java.util.List<String> files = new java.util.ArrayList<>();
        // Ten pictures, one more than the limit of 9, so the cap is exercised.
        for (int i = 0; i < 10; i++) {
            java.io.File picture = java.io.File.createTempFile("stall", ".png");
            java.nio.file.Files.write(picture.toPath(), new byte[]{1, 2, 3});
            files.add(picture.getPath());
        }
        // The ten paths are given before the click that opens the picker, and an empty list is
        // given right after it.
        t8.ImageSelector.give(files);
        TextView add = composer.findViewById(R.id.tv_add_image);
        add.performClick();
        t8.ImageSelector.give(new java.util.ArrayList<>());
        // the picker hands back at most attach_options' uploadNum (9), each uploaded; the add button then goes
        TestServer.await(() -> add.getVisibility() == View.GONE);
        // The label shows the count against the limit, 9 of 9.
        assertEquals("添加图片 9/9", add.getText().toString());
        firstEditText(composer.getWindow().getDecorView()).setText("Both stalls");
        composer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestServer.await(() -> server.state().where("thread_replies", "tid", 4).size() == 1);
        JSONObject reply = server.state().where("thread_replies", "tid", 4).get(0);
        assertEquals("Both stalls", reply.getString("content"));
        // Nine images are stored, not ten: the tenth path was dropped by the limit.
        assertEquals(9, reply.getJSONArray("images").size());
        TestServer.await(() -> String.valueOf(shadowOf(webView(screen)).getLastEvaluatedJavascript()).contains("client_comment_user"));
        // Inside the script's string the image tag's quotes are backslash-escaped, and the first
        // uploaded picture's URL follows the text.
        assertTrue(shadowOf(webView(screen)).getLastEvaluatedJavascript().contains("Both stalls<img src=\\\"" + reply.getJSONArray("images").getString(0)));
        // the thread's page shows the reply's pictures when loaded again
        assertEquals(9, page(open("4")).split("<img class=\"picture\"").length - 1);
    }

    @Test
    public void shareOpensTheSheetWithTheThreadsLink() throws Exception {
        // Seeded thread 3 has the title "The bridge reopens on Monday", which the sheet is
        // expected to show.
        SystemPostActivity screen = open("3");
        screen.findViewById(R.id.icon_share).performClick();
        ShareDialog sheet = (ShareDialog) ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals("The bridge reopens on Monday", ((TextView) sheet.findViewById(R.id.tv_share_title)).getText().toString());
        String link = ((TextView) sheet.findViewById(R.id.tv_share_link)).getText().toString();
        // The link is `HostManager.HOST` followed by the thread path for tid 3.
        assertEquals(com.pelmevex.app74590.base.retrofit.HostManager.HOST + "wap/thread/view-thread/tid/3", link);
        // Fetching the link checks that `HOST` points at the running server, which serves the
        // thread's page there.
        try (java.io.InputStream in = new java.net.URL(link).openStream()) {   // on the host reached, and served
            assertTrue(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("The bridge reopens on Monday"));
        }
    }

    /** A page that hides sharing (QfH5_SetSharableEvent, hide 1) has the sheet offer no link to copy. */
    @Test
    public void aPageThatHidesSharingLeavesTheLinkOffTheSheet() {
        SystemPostActivity screen = open("3");
        // The sheet is opened once before the event and again after it, and the later sheet is the
        // one checked.
        screen.findViewById(R.id.icon_share).performClick();
        com.qianfanyun.base.entity.event.webview.QfH5_SetSharableEvent hide = new com.qianfanyun.base.entity.event.webview.QfH5_SetSharableEvent();
        // The tag is set to the screen's `wapTag`, which marks the event as addressed to this
        // screen.
        hide.setTag(screen.wapTag);
        hide.setHide(1);
        // Posted on the app's bus, which the screen listens on.
        com.pelmevex.app74590.MyApplication.getBus().post(hide);
        screen.findViewById(R.id.icon_share).performClick();
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.btn_copy_link).getVisibility());
    }

    /**
     * Opens the share sheet and returns the adapter's action codes in row order, so callers can
     * find a row by its code. Measuring and laying out the list at 1000×1000 makes the
     * RecyclerView bind view holders, which `findViewHolderForAdapterPosition` needs.
     */
    private static java.util.List<Integer> sheetRows(SystemPostActivity screen) {
        screen.findViewById(R.id.icon_share).performClick();
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.rv_share_manager);
        assertEquals(View.VISIBLE, rows.getVisibility());
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        return ((com.pelmevex.app74590.wedgit.share.adapter.ShareManagerAdapter) rows.getAdapter()).actions;
    }

    @Test
    public void theSheetsRefreshLoadsTheThreadAgain() {
        SystemPostActivity screen = open("3");
        // The reply is added after the first load, so it can appear only if the refresh row asks
        // the server again.
        JSONObject reply = JSONObject.parseObject("{\"pid\":200,\"tid\":3,\"uid\":2,\"content\":\"Good news for the buses\",\"dateline\":3000}");
        server.state().table("thread_replies").add(reply);
        // Position of the row with action code 1, which is clicked below.
        int refresh = sheetRows(screen).indexOf(1);
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.rv_share_manager);
        ((com.pelmevex.app74590.wedgit.share.adapter.ShareManagerAdapter.ShareViewHolder) rows.findViewHolderForAdapterPosition(refresh)).icon.performClick();
        TestServer.await(() -> page(screen) != null && page(screen).contains("Good news for the buses"));
    }

    @Test
    public void theAuthorsSheetHasManageRedPacketAndDelete() {
        // Turns both switches on in the server's settings row; `clearCache` after signing in makes
        // the app fetch settings again instead of using cached ones.
        server.state().table("base_setting").get(0).put("open_red_packet", 1);
        server.state().table("base_setting").get(0).put("manage_switch", 1);
        signIn(1);
        config.AppSettings.getInstance().clearCache();
        SystemPostActivity screen = open("1");
        java.util.List<Integer> rows = sheetRows(screen);
        // Codes 3, 5 and 4 must all be offered to user 1; the list itself is the failure message.
        assertTrue(rows.toString(), rows.contains(3) && rows.contains(5) && rows.contains(4));
    }

    @Test
    public void aMenuWithEditOffersTheSheetsEditRow() {
        // Built without an activity: `showEdit(true)` must add action code 15 to the menu's
        // actions.
        assertTrue(new share.PostShareEntityHolder.ShareMenuBuilder(org.robolectric.RuntimeEnvironment.getApplication(), 0).showEdit(true).create().getActions().contains(15));
    }

    /** The author's 删除 warns of the packet's refund only on a thread with a share packet (thread 5's, seeded). */
    @Test
    public void deleteWarnsOfTheRedPacketOnlyWhereTheThreadHasOne() {
        signIn(1);
        config.AppSettings.getInstance().clearCache();
        // Thread 1 has no share packet, so only the plain confirmation is asked ("Are you sure you
        // want to delete this content").
        assertEquals("确定要删除此内容吗", deleteAsks(open("1")));
        // Thread 5's seeded packet makes the question begin with the refund warning.
        assertTrue(deleteAsks(open("5")).startsWith("您在内容中设置了“分享红包”，确定要删除此内容吗？"));
    }

    /**
     * Clicks the row with action code 4 and returns the text of the dialog that opens.
     */
    private static String deleteAsks(SystemPostActivity screen) {
        int delete = sheetRows(screen).indexOf(4);
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.rv_share_manager);
        ((com.pelmevex.app74590.wedgit.share.adapter.ShareManagerAdapter.ShareViewHolder) rows.findViewHolderForAdapterPosition(delete)).icon.performClick();
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content)).getText().toString();
    }

    @Test
    public void theSheetsCollectRowCollectsTheThread() {
        // Like the sheet part of `sheetRows`, but the row with action code 7 is clicked, which
        // must store a favourite for user 2.
        signIn(2);
        SystemPostActivity screen = open("3");
        screen.findViewById(R.id.icon_share).performClick();
        ShareDialog sheet = (ShareDialog) ShadowDialog.getLatestDialog();
        RecyclerView rows = sheet.findViewById(R.id.rv_share_manager);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        int collect = ((com.pelmevex.app74590.wedgit.share.adapter.ShareManagerAdapter) rows.getAdapter()).actions.indexOf(7);
        ((com.pelmevex.app74590.wedgit.share.adapter.ShareManagerAdapter.ShareViewHolder) rows.findViewHolderForAdapterPosition(collect)).icon.performClick();
        TestServer.await(() -> server.state().where("thread_favors", "uid", 2).size() == 1);
        TestServer.await(() -> screen.collectState == 1);
    }

    @Test
    public void thePageCounterJumpsToAnotherPageOfReplies() {
        // Ten replies to thread 3, pids 100 to 109, with rising datelines.
        for (int i = 0; i < 10; i++) {
            JSONObject reply = new JSONObject();
            reply.put("pid", 100 + i);
            reply.put("tid", 3);
            reply.put("uid", 1);
            reply.put("content", "reply number " + (i + 1));
            reply.put("dateline", 1000 + i);
            server.state().table("thread_replies").add(reply);
        }
        // Renamed because "reply number 1" would also match inside "reply number 10".
        server.state().find("thread_replies", "pid", 100).put("content", "the first reply");
        JSONObject last = new JSONObject();
        // A copy of pid 109's fields, given pid 110 and the latest dateline 2000 so it sorts last;
        // eleven added replies in all, which the counter shows as two pages.
        last.putAll(server.state().find("thread_replies", "pid", 109));
        last.put("pid", 110);
        last.put("dateline", 2000);
        last.put("content", "the last reply");
        server.state().table("thread_replies").add(last);
        SystemPostActivity screen = open("3");
        TextView counter = screen.findViewById(R.id.tv_page);
        assertEquals("1/2", counter.getText().toString());
        assertTrue(page(screen).contains("the first reply"));
        counter.performClick();
        // The counter opens a dialog; in its first row the second child is clicked, which must
        // jump to the other page.
        ViewGroup rows = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) rows.getChildAt(0)).getChildAt(1).performClick();
        TestServer.await(() -> page(screen).contains("the last reply"));
        // The first reply is gone, so the new page replaced the HTML rather than being appended to
        // it.
        assertTrue(!page(screen).contains("the first reply"));
    }

    @Test
    public void aScreenshotIsOfferedForSharingAndSaved() throws Exception {
        SystemPostActivity screen = open("1");
        // A 10×10 PNG written into the cache dir serves as the screenshot file to share.
        java.io.File shot = new java.io.File(screen.getCacheDir(), "Screenshot_1.png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(10, 10, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(shot)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        com.qianfanyun.base.entity.webview.ShareEntity entity = new com.qianfanyun.base.entity.webview.ShareEntity("1", "t", "l", "c", "", 0, 0, "");
        new CropScreenShareDialog().showShareDialog(screen, shot.getPath(), entity);
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog adds itself under the tag "post", which is how it is found after the looper
        // runs.
        CropScreenShareDialog dialog = (CropScreenShareDialog) screen.getSupportFragmentManager().findFragmentByTag("post");
        RecyclerView channels = dialog.binding.rvShare;
        // Six channels are offered; the sixth, at index 5, must save the picture.
        assertEquals(6, channels.getAdapter().getItemCount());
        channels.measure(0, 0);
        // A wide layout lets all six channels be laid out, so child 5 exists.
        channels.layout(0, 0, 2000, 200);
        channels.getChildAt(5).performClick();
        java.io.File saved = new java.io.File(screen.getExternalFilesDir(null), "Pictures");
        // "保存成功" means "saved successfully"; after it one file must be in the app's external
        // Pictures directory.
        TestServer.await(() -> "保存成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals(1, saved.listFiles().length);
        // as the system restores it (after a rotation): from its saved state alone
        CropScreenShareDialog restored = new CropScreenShareDialog();
        // The state is saved before dismissing the first dialog, and the new one is given only
        // that state, not the arguments of `showShareDialog`.
        restored.setInitialSavedState(screen.getSupportFragmentManager().saveFragmentInstanceState(dialog));
        dialog.dismiss();
        restored.show(screen.getSupportFragmentManager(), "post");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(6, restored.binding.rvShare.getAdapter().getItemCount());
        // Dismissed and idled so the fragment transaction finishes before the test ends.
        restored.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search in child order; returns the first EditText found, the view itself if it
     * is one, or null if the tree has none.
     */
    static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
