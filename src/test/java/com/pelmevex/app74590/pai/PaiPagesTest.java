/*
 * Drives the feed's screens under Robolectric against a stub HTTP server started for each test,
 * asserting on what the screens show and on the server's tables afterwards. A test signs in a
 * seeded user by uid and opens an activity directly or through a link with JumpUtils.openUrl. It
 * then builds the next activity from the intent the shadow recorded, rather than letting Android
 * launch it. Server answers arrive asynchronously, so each step waits with TestServer.await on a
 * visible condition before asserting. tearDown empties the picker's result, clears the session and
 * stops the server, so no pick or login carries into the next test.
 */
package com.pelmevex.app74590.pai;

import static com.pelmevex.app74590.tools.TestServer.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.Pai.PaiDetailActivity;
import com.pelmevex.app74590.activity.Pai.PaiFriendActivity;
import com.pelmevex.app74590.activity.Pai.PaiPublishActivity;
import com.pelmevex.app74590.activity.Pai.PaiTagActivity;
import com.pelmevex.app74590.activity.Pai.Pai_Publish_ChooseTopicActivity;
import com.pelmevex.app74590.activity.Pai.Pai_WeekorMonthHotWithChooseActivity;
import com.pelmevex.app74590.activity.TagDetailActivity;
import com.pelmevex.app74590.activity.video.EditVideoActivity;
import com.pelmevex.app74590.activity.video.RecordVideoActivity;
import com.pelmevex.app74590.tools.TestServer;
import com.pelmevex.app74590.util.JumpUtils;
import com.pelmevex.app74590.wedgit.PaiReplyView;
import com.pelmevex.app74590.wedgit.dialog.PaiItemDialog;
import com.qianfanyun.base.entity.photo.FileEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import id.UserSession;
import stubserver.StubServer;

/** The feed's pages: the post editor, the camera's hand-on, an item's page, topics, friends' and hot items. */
@RunWith(RobolectricTestRunner.class)
public class PaiPagesTest {
    private StubServer server;

    @Before
    public void setUp() {
        // The utility library is initialised with the test application before the server starts
        // and before any screen is built.
        com.wangjing.utilslibrary.AppUtils.init(RuntimeEnvironment.getApplication());
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        // Gives the picker an empty result, so a file queued by one test is not picked again in
        // the next.
        t8.ImageSelector.give(new ArrayList<>());
        UserSession.getInstance().clear();
        TestServer.stop();
    }

    /**
     * Writes a three-byte file into the app cache and returns it. The same name always maps to the
     * same path, so a second call yields a path equal to the first one's.
     */
    private static File file(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        return file;
    }

    /**
     * setup() takes the activity through create, start, resume and visible with the given intent,
     * and the live instance is returned.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The rows' texts (tv_content) of a list of feed items. */
    private static List<String> rows(RecyclerView list) {
        // A RecyclerView only creates view holders during a layout pass. The 1080×4000 layout is
        // tall enough for the few rows these tests expect, so findViewHolderForAdapterPosition
        // returns a holder for each position.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_content)).getText().toString());
        }
        return out;
    }

    /**
     * Publishes a post as user 1 with one picture and topic 3, then checks the stored row and the
     * topic's page.
     */
    @Test
    public void postWithAPictureAndATopicIsPublishedAndShowsInTheTopic() throws Exception {
        signIn(1);
        // The picker will return this path, and the editor lists the chosen file's name in
        // tv_files once it arrives.
        t8.ImageSelector.give(List.of(file("park.png").getPath()));
        // the feed's 发动态: no files given, so the picker opens first
        PaiPublishActivity editor = open(PaiPublishActivity.class, new Intent(RuntimeEnvironment.getApplication(), PaiPublishActivity.class));
        TextView files = editor.findViewById(R.id.tv_files);
        // The pick is delivered asynchronously, so the test waits for the file name before tapping
        // anything else.
        TestServer.await(() -> files.getText().toString().endsWith("park.png"));

        editor.findViewById(R.id.tv_topic).performClick();
        // The topic tap only records the chooser intent on the shadow; the test builds the chooser
        // from it by hand.
        Intent chooser = shadowOf(editor).getNextStartedActivity();
        Pai_Publish_ChooseTopicActivity topics = open(Pai_Publish_ChooseTopicActivity.class, chooser);
        RecyclerView list = topics.findViewById(R.id.recyclerView);
        // Four topics are expected. Laying out the list gives row 0 a view holder that can be
        // clicked.
        TestServer.await(() -> list.getAdapter().getItemCount() == 4);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Choosing a topic finishes the chooser and writes "#Photography# " into the editor, and
        // the typed text is appended after it.
        assertTrue(topics.isFinishing());
        EditText text = editor.findViewById(R.id.et_content);
        assertEquals("#Photography# ", text.getText().toString());
        text.append("Sunset at the park");
        editor.findViewById(R.id.tv_publish).performClick();
        assertTrue(editor.isFinishing());

        // The seed holds four items, so the published post is the fifth row, id 5. It belongs to
        // user 1 and has the one picked picture.
        TestServer.await(() -> server.state().table("pai_items").size() == 5);
        JSONObject item = server.state().find("pai_items", "id", 5);
        assertEquals(1, item.getIntValue("user_id"));
        assertEquals(1, item.getJSONArray("images").size());
        // Topic 3's page lists the new post first, followed by the two seeded posts in that topic,
        // and shows the topic name in hashes as its title.
        PaiTagActivity topic = open(PaiTagActivity.class, new Intent().putExtra("tag_id", "3"));
        RecyclerView items = topic.findViewById(R.id.recyclerView);
        TestServer.await(() -> items.getAdapter().getItemCount() == 3);
        assertEquals(List.of("#Photography# Sunset at the park", "New camera, first shots", "Morning run by the river"), rows(items));
        assertEquals("#Photography#", ((TextView) topic.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void theSeedsPicturesAreServedOnTheHost() throws Exception {
        // Calls the detail API for item 2 directly, with no screen. Each picture URL must sit
        // under the stub server's img/ path, and fetching it must return bytes that start with the
        // PNG signature.
        List<String> pictures = network.ApiClient.getInstance().create(api.PaiApi.class).getDetail("2").execute().body().getData().images;
        assertEquals(2, pictures.size());
        for (String url : pictures) {
            assertTrue(url, url.startsWith(server.url() + "img/"));
            try (java.io.InputStream in = new java.net.URL(url).openStream()) {
                assertEquals("\u0089PNG", new String(in.readNBytes(4), java.nio.charset.StandardCharsets.ISO_8859_1));
            }
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void publishVideoLinkHandsItsPicturesOrThePickedOnesToTheEditor() throws Exception {
        signIn(1);
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The images parameter is a JSON array of two server URLs. It is URI-encoded so the
        // brackets, quotes and commas reach the link handler as one query value.
        String images = android.net.Uri.encode("[\"" + server.url() + "img/river.png\",\"" + server.url() + "img/market.png\"]");
        JumpUtils.openUrl(from, "pelmevex://paipublishvideo?type=0&images=" + images);
        PaiPublishActivity editor = open(PaiPublishActivity.class, shadowOf(from).getNextStartedActivity());
        // The editor shows a count line followed by one line per file name. Publishing then stores
        // the linked URLs as item 5's images, in the same order, so the second one is market.png.
        assertEquals("已选 2 个文件\nriver.png\nmarket.png", ((TextView) editor.findViewById(R.id.tv_files)).getText().toString());
        editor.findViewById(R.id.tv_publish).performClick();
        TestServer.await(() -> server.state().table("pai_items").size() == 5);
        List<String> published = server.state().find("pai_items", "id", 5).getJSONArray("images").toJavaList(String.class);
        assertTrue(published.get(1), published.get(1).endsWith("/market.png"));

        // without pictures or a video the link opens the album (NewPhotoActivity), whose picks go to the editor
        t8.ImageSelector.give(List.of(file("park.png").getPath()));
        // Here the editor's intent is read from the shadow of from, not of the album. It carries
        // the picks as a list of FileEntity under BEFORESELECTLIST.
        JumpUtils.openUrl(from, "pelmevex://paipublishvideo?type=0");
        Activity album = open(com.pelmevex.app74590.activity.photo.refactor.NewPhotoActivity.class, shadowOf(from).getNextStartedActivity());
        TestServer.await(album::isFinishing);
        List<FileEntity> picked = (List<FileEntity>) shadowOf(from).getNextStartedActivity().getSerializableExtra("BEFORESELECTLIST");
        assertEquals(file("park.png").getPath(), picked.get(0).getPath());
    }

    @Test
    public void anEmptyPostIsRefused() {
        signIn(1);
        // With need_start_photo_select_activity false no pick is queued, and the editor is
        // expected to stay open without one.
        Intent longPress = new Intent().putExtra("long_click_publish_text", true).putExtra("need_start_photo_select_activity", false);
        PaiPublishActivity editor = open(PaiPublishActivity.class, longPress);
        ((EditText) editor.findViewById(R.id.et_content)).setText("   ");
        // Text made only of spaces is refused: a toast is shown and the editor does not finish.
        editor.findViewById(R.id.tv_publish).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
    }

    @Test
    public void theCameraHandsThePickersVideoToTheEditor() throws Exception {
        signIn(1);
        // The queued video is what the camera screen receives. The screen finishes by itself and
        // starts EditVideoActivity with the file as the video extra.
        t8.ImageSelector.give(List.of(file("clip.mp4").getPath()));
        RecordVideoActivity camera = open(RecordVideoActivity.class, new Intent());
        TestServer.await(camera::isFinishing);
        Intent editor = shadowOf(camera).getNextStartedActivity();
        assertEquals(EditVideoActivity.class.getName(), editor.getComponent().getClassName());
        assertTrue(((FileEntity) editor.getSerializableExtra("video")).getPath().endsWith("clip.mp4"));
    }

    @Test
    public void itemPageShowsTheItemTakesALikeAndAReplyAndOffersItsActions() {
        // User 3 views item 2, whose author is shown as bob, with two pictures, no likes and one
        // earlier reply.
        signIn(3);
        PaiDetailActivity page = open(PaiDetailActivity.class, new Intent().putExtra("id", "2"));
        TextView like = page.findViewById(R.id.tv_like);
        // tv_like stays empty until the detail has loaded, so any text in it means the page is
        // filled.
        TestServer.await(() -> like.getText().length() > 0);
        assertEquals("bob", ((TextView) page.findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals(2, ((android.view.ViewGroup) page.findViewById(R.id.ll_images)).getChildCount());
        RecyclerView replies = page.findViewById(R.id.recyclerView);
        assertEquals("点赞 0", like.getText().toString());

        // After the server accepts the like, the label switches to its liked form and the count
        // goes from 0 to 1.
        like.performClick();
        TestServer.await(() -> like.getText().toString().equals("已赞 1"));

        page.findViewById(R.id.tv_reply).performClick();
        // Tapping reply adds the PaiReplyView fragment. Idling the main looper commits that
        // transaction, so it is the first fragment the manager returns.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        PaiReplyView panel = (PaiReplyView) page.getSupportFragmentManager().getFragments().get(0);
        ((EditText) panel.getView().findViewById(R.id.et_input)).setText("Lovely light");
        panel.getView().findViewById(R.id.btn_send).performClick();
        TextView replyNum = page.findViewById(R.id.tv_reply_num);
        // The reply count goes from 1 to 2, and the new reply appears as row 0: nickname, a
        // full-width colon, then the text.
        TestServer.await(() -> replyNum.getText().toString().equals("回复 2"));
        replies.measure(0, 0);
        replies.layout(0, 0, 1080, 4000);
        assertEquals("carol：Lovely light", ((TextView) replies.findViewHolderForAdapterPosition(0).itemView).getText().toString());

        // not carol's item: no delete; copy puts the text on the clipboard
        page.findViewById(R.id.imv_more).performClick();
        // getLatestDialog returns the sheet that the more button has just shown.
        PaiItemDialog actions = (PaiItemDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, actions.delete.getVisibility());
        actions.copy.performClick();
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) page.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // Copy places the item's own content, not a reply, as the first item of the primary clip.
        assertEquals("New camera, first shots", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void ownItemIsDeletedFromItsPage() {
        // User 2 owns item 2, so the sheet offers delete. Deleting finishes the page and leaves
        // three of the four seeded items on the server.
        signIn(2);
        PaiDetailActivity page = open(PaiDetailActivity.class, new Intent().putExtra("id", "2"));
        TestServer.await(() -> ((TextView) page.findViewById(R.id.tv_like)).getText().length() > 0);
        page.findViewById(R.id.imv_more).performClick();
        ((PaiItemDialog) ShadowDialog.getLatestDialog()).delete.performClick();
        TestServer.await(page::isFinishing);
        assertEquals(3, server.state().table("pai_items").size());
    }

    @Test
    public void tagFeedLinkShowsTheTopicsItems() {
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The tagFeed link carries tag_id 3. Nothing is published in this test, so only the two
        // seeded posts of that topic are listed.
        JumpUtils.openUrl(from, "pelmevex://tagFeed?tag_id=3");
        Intent intent = shadowOf(from).getNextStartedActivity();
        TagDetailActivity page = open(TagDetailActivity.class, intent);
        RecyclerView items = page.findViewById(R.id.recyclerView);
        TestServer.await(() -> items.getAdapter().getItemCount() == 2);
        assertEquals(List.of("New camera, first shots", "Morning run by the river"), rows(items));
    }

    @Test
    public void tagFeedLinkWithoutATagOpensItsPage() {
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Without a tag_id the link still opens TagDetailActivity, and the page does not finish at
        // once.
        JumpUtils.openUrl(from, "pelmevex://tagFeed");
        TagDetailActivity page = open(TagDetailActivity.class, shadowOf(from).getNextStartedActivity());
        assertFalse(page.isFinishing());
    }

    @Test
    public void myTopicLinkListsTheTopicsTheUserPostedIn() {
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // User 1's topics page. Row 0 is #Weekend#, and tapping row 1 starts a page with tag_id 3
        // as a string extra.
        JumpUtils.openUrl(from, "pelmevex://paimytopic?uid=1");
        Activity page = open(com.pelmevex.app74590.activity.Pai.PaiMyTopicActivity.class, shadowOf(from).getNextStartedActivity());
        RecyclerView topics = page.findViewById(R.id.recyclerView);
        // two topics and the footer
        TestServer.await(() -> topics.getAdapter().getItemCount() == 3);
        topics.measure(0, 0);
        topics.layout(0, 0, 1080, 4000);
        assertEquals("#Weekend#", ((TextView) topics.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText().toString());
        topics.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("3", shadowOf(page).getNextStartedActivity().getStringExtra("tag_id"));
    }

    @Test
    public void friendEntryShowsTheFollowedUsersItems() {
        signIn(2);
        // Signed in as user 2 and entered with IsFromPaiFragment true, the list shows exactly
        // these two posts in this order.
        PaiFriendActivity page = open(PaiFriendActivity.class, new Intent().putExtra("IsFromPaiFragment", true));
        RecyclerView items = page.findViewById(R.id.recyclerView);
        TestServer.await(() -> items.getAdapter().getItemCount() == 2);
        assertEquals(List.of("Board meeting notes are up", "Morning run by the river"), rows(items));
    }

    @Test
    public void aRefusedListShowsTheServersWordsInsteadOfItsEmptyText() {
        // Signed out, the server refuses the friends list. The single row then shows the server's
        // message in tv_content rather than an empty-list text. An unknown tag, 99, does the same
        // on the topic page.
        RecyclerView friends = open(PaiFriendActivity.class, new Intent()).findViewById(R.id.recyclerView);
        TestServer.await(() -> friends.getAdapter().getItemCount() == 1);
        assertEquals(List.of("请先登录"), rows(friends));
        RecyclerView topic = open(PaiTagActivity.class, new Intent().putExtra("tag_id", "99")).findViewById(R.id.recyclerView);
        TestServer.await(() -> topic.getAdapter().getItemCount() == 1);
        assertEquals(List.of("话题不存在"), rows(topic));
    }

    @Test
    public void hotPageShowsTheWeeksItemsMostRepliedFirstThenTheMonths() {
        // The week view is shown first with three posts, the one with a reply leading. Tapping
        // tv_month reloads the list, which then counts four.
        Pai_WeekorMonthHotWithChooseActivity page = open(Pai_WeekorMonthHotWithChooseActivity.class, new Intent());
        RecyclerView items = page.findViewById(R.id.recyclerView);
        TestServer.await(() -> items.getAdapter().getItemCount() == 3);
        // item 2 has a reply; item 1 is older than a week
        assertEquals(List.of("New camera, first shots", "Board meeting notes are up", "Street food night"), rows(items));
        page.findViewById(R.id.tv_month).performClick();
        RecyclerView month = page.findViewById(R.id.recyclerView);
        TestServer.await(() -> month.getAdapter().getItemCount() == 4);
    }
}
