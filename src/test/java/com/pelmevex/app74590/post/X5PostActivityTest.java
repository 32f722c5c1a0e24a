/*
 * Drives X5PostActivity under Robolectric against the test server: the page from the server, the
 * bar's like, collect and follow, the reply composer, the share sheet rows, reply order and
 * paging. `open` waits until HTML has been loaded, and `page` reads it back from the web view's
 * shadow. Server tables are polled with `TestServer.await`, and the session is cleared after each
 * test. One test runs the page's own script in Rhino against a small document object, to check
 * what a published reply shows.
 */
package com.pelmevex.app74590.post;

import static com.pelmevex.app74590.tools.TestServer.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.Forum.PostPublicActivity;
import com.pelmevex.app74590.activity.Forum.X5PostActivity;
import com.pelmevex.app74590.common.UrlConfig;
import com.pelmevex.app74590.js.WebAppInterface;
import com.pelmevex.app74590.tools.TestServer;
import com.pelmevex.app74590.webviewlibrary.SystemWebviewActivity;
import com.pelmevex.app74590.wedgit.share.ShareDialog;
import com.pelmevex.app74590.wedgit.share.adapter.ShareManagerAdapter;
import com.tencent.smtt.sdk.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Proxy;
import java.time.Duration;

import id.UserSession;
import stubserver.StubServer;

/** The legacy thread page: its page from the server, its bar's like, collect, reply, share sheet and paging. */
@RunWith(RobolectricTestRunner.class)
public class X5PostActivityTest {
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


    /**
     * Only the tid extra is passed; returns once the first page has been loaded.
     */
    private static X5PostActivity open(String tid) {
        X5PostActivity screen = Robolectric.buildActivity(X5PostActivity.class, new Intent().putExtra("tid", tid)).setup().get();
        TestServer.await(() -> page(screen) != null);
        return screen;
    }

    private static WebView webView(X5PostActivity screen) {
        return screen.findViewById(R.id.webview);
    }

    private static String page(X5PostActivity screen) {
        ShadowWebView.LoadDataWithBaseURL data = shadowOf(webView(screen)).getLastLoadDataWithBaseURL();
        return data == null ? null : data.data;
    }

    private static String text(X5PostActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void threadOpensWithItsPageAndPager() {
        X5PostActivity screen = open("1");
        assertTrue(page(screen).contains("Welcome to the Town Square"));
        assertEquals("2", text(screen, R.id.tv_reply_num));
        assertEquals("1/1", text(screen, R.id.tv_page));
    }

    @Test
    public void anOutsideLinkOpensInThePlainWebScreenAndAnOwnPageInPlace() {
        X5PostActivity screen = open("1");
        WebView view = webView(screen);
        // A link to another host must start SystemWebviewActivity with that URL.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, request("https://example.com/page"));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SystemWebviewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://example.com/page", next.getStringExtra("url"));
        String own = UrlConfig.BASE_URL + "wap/thread/view-thread/tid/2";
        // A thread URL under `UrlConfig.BASE_URL` is loaded in the same web view instead.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, request(own));
        assertEquals(own, shadowOf(view).getLastLoadedUrl());
    }

    /**
     * A dynamic proxy that answers only `getUrl`; any other method returns null, so this works
     * only while the client reads just the URL.
     */
    private static WebResourceRequest request(String url) {
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(), new Class<?>[]{WebResourceRequest.class},
                (proxy, method, args) -> "getUrl".equals(method.getName()) ? Uri.parse(url) : null);
    }

    @Test
    public void likeCollectAndFollowGoToTheServer() {
        signIn(2);
        X5PostActivity screen = open("1");
        screen.findViewById(R.id.rl_forum_detail_like).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestServer.await(() -> server.state().where("thread_likes", "tid", 1).size() == 2);
        // The like's answer is shown (one more than the counter showed) before the next request starts.
        TestServer.await(() -> "1".equals(text(screen, R.id.post_zan_num)));
        screen.findViewById(R.id.rl_collect).performClick();
        TestServer.await(() -> server.state().where("thread_favors", "uid", 2).size() == 1);
        WebAppInterface bridge = (WebAppInterface) shadowOf(webView(screen)).getJavascriptInterface("QFH5");
        // The seed has user 2 following the author: the page's follow(0) asks for no follow, an unfollow.
        bridge.follow(0, "client_follow_result");
        TestServer.await(() -> server.state().where("follows", "uid", 2).isEmpty());
    }

    @Test
    public void writeCommentOpensTheComposerForTheThread() {
        signIn(3);
        X5PostActivity screen = open("2");
        screen.findViewById(R.id.img_write_comment).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PostPublicActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("t_id"));
        assertEquals("0", next.getStringExtra("p_id"));
        WebAppInterface bridge = (WebAppInterface) shadowOf(webView(screen)).getJavascriptInterface("QFH5");
        // Quoting post "3" by "alice" must open the composer with `p_id` "3" and `r_Name` "alice".
        bridge.quote("3", "1", "alice", "楼主");
        // Runs main-looper work queued by the bridge call before the next started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        next = shadowOf(screen).getNextStartedActivity();
        assertEquals("3", next.getStringExtra("p_id"));
        assertEquals("alice", next.getStringExtra("r_Name"));
    }

    @Test
    public void aPublishedReplyShowsItsBlocksTextAndPicturesOnThePage() {
        signIn(3);
        X5PostActivity screen = open("2");
        // One block: text with an [at=1] mention tag and one uploaded image URL.
        String blocks = "[{\"inputContent\":\"Ask [at=1]alice[/at]\",\"imagePath\":[{\"url\":\"http://h/upload/k1\"}]}]";
        com.pelmevex.app74590.MyApplication.getBus().post(new com.pelmevex.app74590.event.forum.ForumPublishedEvent(null, blocks, 0, "0"));
        // Drops the "javascript:" prefix so the call can run as plain script.
        String call = shadowOf(webView(screen)).getLastEvaluatedJavascript().replaceFirst("^javascript:", "");
        // Keeps only what is between `<script>` and `</script>`; (?s) lets the match span lines.
        String script = page(screen).replaceAll("(?s).*<script>(.*)</script>.*", "$1");
        org.mozilla.javascript.Context js = org.mozilla.javascript.Context.enter();
        try {
            // Rhino's interpreted mode.
            js.setOptimizationLevel(-1);
            // the page's document, as far as its script uses it: the reply's element, then appended
            Object shown = js.evaluateString(js.initStandardObjects(), "var made;var document={createElement:function(){return made={};},"
                    + "getElementById:function(){return {appendChild:function(){}};}};" + script + call + ";made.innerHTML", "page", 1, null);
            // Signed in as user 3, shown as carol; the mention becomes @alice and the image an img
            // tag.
            assertEquals("<b>carol</b>: Ask @alice<img src=\"http://h/upload/k1\">", String.valueOf(shown));
        } finally {
            // Exits in finally so the context never stays entered on the thread.
            org.mozilla.javascript.Context.exit();
        }
    }

    @Test
    public void theShareSheetsCollectRowCollectsTheThread() {
        signIn(2);
        X5PostActivity screen = open("1");
        screen.findViewById(R.id.icon_share).performClick();
        ShareDialog sheet = (ShareDialog) ShadowDialog.getLatestDialog();
        RecyclerView rows = sheet.findViewById(R.id.rv_share_manager);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        ShareManagerAdapter adapter = (ShareManagerAdapter) rows.getAdapter();
        // Code 7's row stores the favourite; code 9's row then opens the report page for thread 1.
        int collect = adapter.actions.indexOf(7);
        ((ShareManagerAdapter.ShareViewHolder) rows.findViewHolderForAdapterPosition(collect)).icon.performClick();
        TestServer.await(() -> server.state().where("thread_favors", "uid", 2).size() == 1);
        int report = adapter.actions.indexOf(9);
        ((ShareManagerAdapter.ShareViewHolder) rows.findViewHolderForAdapterPosition(report)).icon.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertTrue(next.getStringExtra("url").contains("wap/report?type=thread&id=1"));
    }

    @Test
    public void theSheetsOrderRowShowsTheNewestRepliesFirst() {
        X5PostActivity screen = open("1");
        // At first the older reply comes first; the code 13 row reverses the order and closes the
        // sheet.
        assertTrue(page(screen).indexOf("Hello everyone!") < page(screen).indexOf("Glad to be here."));
        // Called directly instead of clicking the icon.
        screen.showShareDialog();
        ShareDialog sheet = (ShareDialog) ShadowDialog.getLatestDialog();
        RecyclerView rows = sheet.findViewById(R.id.rv_share_manager);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        int order = ((ShareManagerAdapter) rows.getAdapter()).actions.indexOf(13);
        ((ShareManagerAdapter.ShareViewHolder) rows.findViewHolderForAdapterPosition(order)).icon.performClick();
        TestServer.await(() -> page(screen).indexOf("Glad to be here.") < page(screen).indexOf("Hello everyone!"));
        assertTrue(!sheet.isShowing());
    }

    @Test
    public void aJumpedToPageIsLoaded() {
        // Eleven replies to thread 2 with fresh pids, enough for the counter to show two pages.
        for (int i = 0; i < 11; i++) {
            JSONObject reply = new JSONObject();
            reply.put("pid", server.state().nextId("thread_replies", "pid"));
            reply.put("tid", 2);
            reply.put("uid", 3);
            reply.put("content", "reply " + i);
            reply.put("dateline", 1700000000 + i);
            server.state().table("thread_replies").add(reply);
        }
        X5PostActivity screen = open("2");
        assertEquals("1/2", text(screen, R.id.tv_page));
        screen.showShareDialog();
        ShareDialog sheet = (ShareDialog) ShadowDialog.getLatestDialog();
        RecyclerView rows = sheet.findViewById(R.id.rv_share_manager);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        int jump = ((ShareManagerAdapter) rows.getAdapter()).actions.indexOf(14);
        ((ShareManagerAdapter.ShareViewHolder) rows.findViewHolderForAdapterPosition(jump)).icon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The code 14 row opens ShareDialog2, whose tip "当前1/2页" reads "current page 1/2".
        com.pelmevex.app74590.wedgit.dialog.ShareDialog2 jumpDialog = (com.pelmevex.app74590.wedgit.dialog.ShareDialog2) ShadowDialog.getLatestDialog();
        assertEquals("当前1/2页", jumpDialog.getPageTip().getText().toString());
        // Entering 2 and confirming loads page two, which holds "reply 10" but not "reply 0".
        jumpDialog.getPageInput().setText("2");
        jumpDialog.getConfirmView().performClick();
        TestServer.await(() -> page(screen).contains("reply 10"));
        assertTrue(!page(screen).contains("reply 0<"));
    }
}
