/*
 * Robolectric tests that drive the forum post editor against a stub server, which is started fresh
 * for each test. setUp logs in as user 1 with a token that the server issues and opens the main
 * tab screen as the starting point. tearDown clears the publish tasks, the picker's queued
 * pictures and the session. Each test follows the chain of started intents, building every screen
 * from the intent it was given and waiting on TestServer.await until views fill in. The results
 * are checked against the server's tables (threads, thread_contents, uploads) and against the text
 * on screen. Publishing always goes through the preview screen and waits on the first task in
 * PublishTaskManager's list, so setUp and tearDown must both empty that list.
 */
package com.pelmevex.app74590.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app74590.MainTabActivity;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.newforum.activity.ChooseWatchLimitsActivity;
import com.pelmevex.app74590.activity.Forum.ForumPublishSelectActivity;
import com.pelmevex.app74590.activity.Forum.SelectTypeActivity;
import com.pelmevex.app74590.newforum.activity.ForumPreviewActivity;
import com.pelmevex.app74590.newforum.activity.ImagePreviewAndPingTuActivity;
import com.pelmevex.app74590.newforum.activity.NewForumPublishActivity;
import com.pelmevex.app74590.tools.TestServer;
import com.pelmevex.app74590.util.JumpUtils;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.dbhelper.model.NewDraftEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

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
import java.util.Collections;
import java.util.List;

import draft.DraftManager;
import id.UserSession;
import p1.PublishTask;
import p1.PublishTaskManager;
import stubserver.StubServer;

/** The forum post editor: it loads a board's settings (or one's thread), takes text, pictures and who may see it, publishes through the preview, and keeps a draft on leaving. */
@RunWith(RobolectricTestRunner.class)
public class NewForumPublishActivityTest {
    /**
     * The stub server for the current test; its state() is the table store that the assertions
     * read and, in theAtPickerPutsAFollowedUserInTheText, write to.
     */
    private StubServer server;
    /**
     * The main tab activity, used as the context that links and navToActivityWithFid start from.
     */
    private Activity screen;

    @Before
    public void setUp() {
        server = TestServer.start();
        // Starting with an empty list lets publishThroughPreview take get(0) as this test's own
        // task.
        PublishTaskManager.getInstance().taskList.clear();
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(1);
        // The token comes from the stub server's login of the users row with uid 1, so the app's
        // requests are accepted as user 1; the drafts are later read back under "1".
        user.setToken(server.state().login(server.state().find("users", "uid", 1)));
        UserSession.getInstance().updateUserData(user);
        // setup() runs the activity through create, start and resume, so it can start other
        // activities at once.
        screen = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // Butter Knife's click debounce is static: a click of an earlier test left it waiting for a
        // main-looper task that ended with that test.
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The field is static, so the instance argument is null.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            // A reflection failure stops the test instead of letting it run with a stuck debounce.
            throw new AssertionError(e);
        }
    }

    @After
    public void tearDown() {
        PublishTaskManager.getInstance().taskList.clear();
        // Empties the picker's queue so that pictures queued here are not handed to the next test.
        t8.ImageSelector.give(Collections.emptyList());
        UserSession.getInstance().clear();
        TestServer.stop();
    }

    /**
     * Polls until an intent has been started from the given activity or from the application
     * context, checking the activity first. The one-slot array carries the intent out of the
     * lambda, which cannot assign a local variable.
     */
    private Intent awaitStarted(Activity from) {
        Intent[] next = new Intent[1];
        TestServer.await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null
                || (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Fails at once if the intent targets another screen. It returns only once the board title is
     * visible and the content list has bound a text row, which is the point where typing and
     * tapping in the editor take effect.
     */
    private NewForumPublishActivity openEditor(Intent intent) {
        assertEquals(NewForumPublishActivity.class.getName(), intent.getComponent().getClassName());
        NewForumPublishActivity editor = Robolectric.buildActivity(NewForumPublishActivity.class, intent).setup().get();
        TextView board = editor.findViewById(R.id.publish_forum_title);
        TestServer.await(() -> board.getVisibility() == View.VISIBLE && textRow(editor) != null);
        return editor;
    }

    /**
     * Scans only the children that are attached right now and returns the first one that holds an
     * et_content field, or null while none is bound.
     */
    private static View textRow(NewForumPublishActivity editor) {
        RecyclerView list = editor.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.et_content) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Writes a three-byte temp file, queues its path as the picker's result, then taps add on the
     * text row. The grid then counts one item more than there are pictures: 2 here, and 3 for two
     * pictures in thePicturesPreviewTakesOneOut.
     */
    private static void addPicture(NewForumPublishActivity editor) throws Exception {
        File picture = File.createTempFile("pic", ".png");
        Files.write(picture.toPath(), new byte[]{9, 8, 7});
        t8.ImageSelector.give(Collections.singletonList(picture.getPath()));
        textRow(editor).findViewById(R.id.add_image).performClick();
        RecyclerView grid = textRow(editor).findViewById(R.id.choose_images).findViewById(R.id.recyclerView);
        TestServer.await(() -> grid.getAdapter().getItemCount() == 2);
    }

    /**
     * Taps preview, checks that the preview screen was started, builds it and taps publish there.
     * It then waits on the first queued task until it stops running. A task that ends failed fails
     * the test at the last assert instead of leaving it waiting.
     */
    private void publishThroughPreview(NewForumPublishActivity editor) {
        editor.findViewById(R.id.tv_forum_preview).performClick();
        Intent preview = awaitStarted(editor);
        assertEquals(ForumPreviewActivity.class.getName(), preview.getComponent().getClassName());
        Activity previewScreen = Robolectric.buildActivity(ForumPreviewActivity.class, preview).setup().get();
        previewScreen.findViewById(R.id.tv_publish).performClick();
        PublishTask task = PublishTaskManager.getInstance().taskList.get(0);
        TestServer.await(() -> task.getTaskState() != PublishTask.STATE_RUNNING);
        assertEquals(PublishTask.STATE_PUBLISHED, task.getTaskState());
    }

    @Test
    public void editLinkLoadsOnesThreadAndPublishesTheChange() {
        // The link names thread 1 of the stub data, so the editor loads that thread together with
        // its board.
        JumpUtils.openUrl(screen, "pelmevex://forumpublish?tid=1");
        NewForumPublishActivity editor = openEditor(awaitStarted(screen));
        assertEquals("Town Square", ((TextView) editor.findViewById(R.id.publish_forum_title)).getText().toString());
        EditText title = editor.findViewById(R.id.et_title);
        assertEquals("Welcome to the Town Square", title.getText().toString());

        EditText text = textRow(editor).findViewById(R.id.et_content);
        // Only the start is compared, because the loaded content goes on past this text.
        assertTrue(text.getText().toString().startsWith("Welcome, neighbours! Say hello"));
        title.setText("Welcome, neighbours");
        text.setText("Say hello below");
        publishThroughPreview(editor);

        JSONObject thread = server.state().find("threads", "tid", 1);
        assertEquals("Welcome, neighbours", thread.getString("title"));
        assertEquals("Say hello below", server.state().find("thread_contents", "tid", 1).getString("content"));
        // Requires the threads table to hold 15 rows after the edit, so a publish that appended a
        // new thread instead of changing tid 1 would give a different count.
        assertEquals(15, server.state().table("threads").size());
    }

    @Test
    public void newThreadWithAPictureAndAViewLimitIsPublished() throws Exception {
        // Opens a new, empty post in board 2.
        NewForumPublishActivity.navToActivityWithFid(screen, 2);
        NewForumPublishActivity editor = openEditor(awaitStarted(screen));
        addPicture(editor);

        editor.findViewById(R.id.tv_choose_watch_limit).performClick();
        Intent limits = awaitStarted(editor);
        assertEquals(ChooseWatchLimitsActivity.class.getName(), limits.getComponent().getClassName());
        Activity limitScreen = Robolectric.buildActivity(ChooseWatchLimitsActivity.class, limits).setup().get();
        android.view.ViewGroup rows = limitScreen.findViewById(R.id.ll_ranges);
        // Taps the row at index 2; the editor's label then changes at once, without any waiting.
        rows.getChildAt(2).performClick();
        assertEquals("仅自己可见", ((TextView) editor.findViewById(R.id.tv_choose_watch_limit)).getText().toString());

        ((EditText) editor.findViewById(R.id.et_title)).setText("Market day");
        ((EditText) textRow(editor).findViewById(R.id.et_content)).setText("Photos from the market");
        publishThroughPreview(editor);

        JSONObject thread = server.state().find("threads", "title", "Market day");
        assertEquals(2, thread.getIntValue("fid"));
        // The row picked at index 2 reaches the server as show_range "2".
        assertEquals("2", thread.getString("show_range"));
        // The first attachment of the first item; its url must end in /upload/ followed by the key
        // of the first row in the uploads table.
        String url = thread.getJSONArray("items").getJSONObject(0).getJSONArray("attaches").getJSONObject(0).getString("url");
        assertTrue(url, url.endsWith("/upload/" + server.state().table("uploads").get(0).getString("key")));
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {   // the thumbnail's address serves the picture
            // The three bytes that addPicture wrote come back unchanged.
            org.junit.Assert.assertArrayEquals(new byte[]{9, 8, 7}, in.readAllBytes());
        }
        // the thread's page shows the picture
        com.pelmevex.app74590.activity.Forum.SystemPostActivity page = Robolectric.buildActivity(com.pelmevex.app74590.activity.Forum.SystemPostActivity.class,
                new Intent().putExtra("tid", thread.getString("tid")).putExtra("reply_id", "0")).setup().get();
        android.webkit.WebView[] web = new android.webkit.WebView[1];   // made once the base settings have come
        // Waits both for the WebView to be added as the first child of web_layout and for it to
        // have loaded HTML with a base URL.
        TestServer.await(() -> (web[0] = (android.webkit.WebView) ((android.view.ViewGroup) page.findViewById(R.id.web_layout)).getChildAt(0)) != null
                && shadowOf(web[0]).getLastLoadDataWithBaseURL() != null);
        // The page's HTML holds an img tag whose src is exactly the uploaded url.
        assertTrue(shadowOf(web[0]).getLastLoadDataWithBaseURL().data.contains("<img class=\"picture\" src=\"" + url + "\">"));
    }

    @Test
    public void aPublishLinkWithoutBoardOrThreadOpensTheSitesDefaultBoard() {
        // The base settings are loaded and awaited first, since the link below names neither a
        // board nor a thread and opens the default board they give.
        config.AppSettings.getInstance().requestBaseSetting(loaded -> { });
        TestServer.await(config.AppSettings.getInstance()::isBaseSettingLoaded);
        JumpUtils.openUrl(screen, "pelmevex://forumpublish");   // the site's default_fid
        NewForumPublishActivity editor = openEditor(awaitStarted(screen));
        assertEquals("Town Square", ((TextView) editor.findViewById(R.id.publish_forum_title)).getText().toString());
    }

    @Test
    public void isSortLinkPicksTheThreadTypeBeforeTheEditor() {
        // With is_sort=1, board 3 goes through type selection before the editor opens.
        JumpUtils.openUrl(screen, "pelmevex://forumpublish?fid=3&is_sort=1");
        Intent select = awaitStarted(screen);
        assertEquals(SelectTypeActivity.class.getName(), select.getComponent().getClassName());
        Activity types = Robolectric.buildActivity(SelectTypeActivity.class, select).setup().get();
        RecyclerView list = types.findViewById(R.id.rv_content);
        // The list has two types, and the second one (index 1) is tapped.
        TestServer.await(() -> list.getChildCount() == 2);
        list.getChildAt(1).performClick();
        assertTrue(types.isFinishing());
        // The editor is started from the type screen, which finishes itself.
        NewForumPublishActivity editor = openEditor(awaitStarted(types));
        RecyclerView chips = editor.findViewById(R.id.rv_biao_qian);
        assertEquals("Wanted", ((TextView) chips.getChildAt(1)).getText().toString());
        // The chip at index 1, matching the tapped type, is both named "Wanted" and selected.
        assertTrue(chips.getChildAt(1).isSelected());
    }

    @Test
    public void theBoardNamePicksAnotherBoard() {
        NewForumPublishActivity.navToActivityWithFid(screen, 2);
        NewForumPublishActivity editor = openEditor(awaitStarted(screen));
        editor.findViewById(R.id.publish_forum_title).performClick();
        // Tapping the board name starts the board picker from the editor.
        Activity boards = Robolectric.buildActivity(ForumPublishSelectActivity.class, awaitStarted(editor)).setup().get();
        RecyclerView list = boards.findViewById(R.id.rv_content);
        TestServer.await(() -> list.getChildCount() == 4);
        // Of the four rows, the one at index 2 is tapped.
        list.getChildAt(2).performClick();
        assertTrue(boards.isFinishing());
        TextView board = editor.findViewById(R.id.publish_forum_title);
        // The title is awaited because it changes only after the picker has handed back its
        // choice.
        TestServer.await(() -> "Jobs".contentEquals(board.getText()));
    }

    @Test
    public void thePicturesPreviewTakesOneOut() throws Exception {
        NewForumPublishActivity.navToActivityWithFid(screen, 2);
        NewForumPublishActivity editor = openEditor(awaitStarted(screen));
        File first = File.createTempFile("pic", ".png");
        File second = File.createTempFile("pic", ".png");
        Files.write(first.toPath(), new byte[]{1});
        Files.write(second.toPath(), new byte[]{2});
        // Two one-byte pictures are queued for a single tap on add.
        t8.ImageSelector.give(java.util.Arrays.asList(first.getPath(), second.getPath()));
        textRow(editor).findViewById(R.id.add_image).performClick();
        RecyclerView grid = textRow(editor).findViewById(R.id.choose_images).findViewById(R.id.recyclerView);
        // Three items for two pictures, and all three bound as children so that getChildAt(1)
        // exists.
        TestServer.await(() -> grid.getAdapter().getItemCount() == 3 && grid.getChildCount() == 3);
        // Opens the second picture (index 1) in the picture preview.
        grid.getChildAt(1).findViewById(R.id.item_image).performClick();
        Activity pictures = Robolectric.buildActivity(ImagePreviewAndPingTuActivity.class, awaitStarted(editor)).setup().get();
        TextView title = pictures.findViewById(R.id.tv_title);
        // The title reads position/total, so the second of two pictures shows "2/2".
        assertEquals("2/2", title.getText().toString());
        pictures.findViewById(R.id.tv_delete).performClick();
        // After the delete, the one picture left is shown as "1/1".
        assertEquals("1/1", title.getText().toString());
        pictures.findViewById(R.id.tv_finish).performClick();
        // Finishing hands the shortened list back, leaving one picture plus the extra grid item.
        TestServer.await(() -> grid.getAdapter().getItemCount() == 2);
        assertTrue(pictures.isFinishing());
    }

    @Test
    public void theAtPickerPutsAFollowedUserInTheText() {
        // Makes user 1 follow uid 3, so the picker lists exactly one contact.
        server.state().table("follows").add(JSONObject.parseObject("{\"uid\":1,\"follow_uid\":3}"));
        NewForumPublishActivity.navToActivityWithFid(screen, 2);
        NewForumPublishActivity editor = openEditor(awaitStarted(screen));
        editor.findViewById(R.id.iv_at).performClick();
        Activity picker = Robolectric.buildActivity(com.pelmevex.app74590.activity.My.SelectContactsActivity.class, awaitStarted(editor)).setup().get();
        android.widget.ListView contacts = picker.findViewById(R.id.lv_contacts);
        TestServer.await(() -> contacts.getAdapter().getCount() == 1);
        // Clicks position 0 with a null view and an id of 0.
        contacts.performItemClick(null, 0, 0);
        // Runs the main looper's pending tasks so the pick reaches the editor's text before it is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The mention is put into the text as "@" plus the name, followed by a space.
        assertEquals("@carol ", ((EditText) textRow(editor).findViewById(R.id.et_content)).getText().toString());
    }

    @Test
    public void previewIsRefusedWithoutContent() {
        NewForumPublishActivity.navToActivityWithFid(screen, 2);
        NewForumPublishActivity editor = openEditor(awaitStarted(screen));
        editor.findViewById(R.id.tv_forum_preview).performClick();
        // With no content, the preview is refused with a toast and no task is queued.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertTrue(PublishTaskManager.getInstance().taskList.isEmpty());
    }

    @Test
    public void leavingWithTextSavesADraftThatOpensAgain() {
        NewForumPublishActivity.navToActivityWithFid(screen, 2);
        NewForumPublishActivity editor = openEditor(awaitStarted(screen));
        ((EditText) editor.findViewById(R.id.et_title)).setText("Half written");
        ((EditText) textRow(editor).findViewById(R.id.et_content)).setText("To be continued");
        // Leaving with text asks first; pressing OK on that dialog saves the draft and closes the
        // editor.
        editor.onBackPressed();
        ((Custom2btnDialog) ShadowDialog.getLatestDialog()).getOkButton().performClick();
        assertTrue(editor.isFinishing());

        // Drafts are kept per user id, here the "1" from setUp.
        List<NewDraftEntity> drafts = DraftManager.getDrafts("1");
        assertEquals(1, drafts.size());
        assertEquals("To be continued", drafts.get(0).getContent());
        Activity draftsScreen = Robolectric.buildActivity(com.pelmevex.app74590.activity.My.MyDraftActivity.class).setup().get();
        // The drafts list sits in fl_drafts, inside a pull-to-refresh wrapper that holds the
        // RecyclerView.
        RecyclerView draftList = ((com.qianfanyun.qfui.recycleview.PullRefreshRecycleView) draftsScreen
                .findViewById(R.id.fl_drafts).findViewById(R.id.pull_recyclerView)).getRecycleView();
        TestServer.await(() -> draftList.getChildCount() == 1);
        assertEquals("Half written", ((TextView) draftList.getChildAt(0).findViewById(R.id.tv_draft_title)).getText().toString());
        draftList.getChildAt(0).performClick();
        // Tapping the row reopens the editor from the drafts screen, filled from the draft.
        NewForumPublishActivity again = openEditor(awaitStarted(draftsScreen));
        assertEquals("Half written", ((EditText) again.findViewById(R.id.et_title)).getText().toString());
        assertEquals("To be continued", ((EditText) textRow(again).findViewById(R.id.et_content)).getText().toString());
        publishThroughPreview(again);
        assertTrue(DraftManager.getDrafts("1").isEmpty());   // published, it is a draft no more
    }

    @Test
    public void leavingWithOnlyAPictureOffersToKeepTheDraft() throws Exception {
        NewForumPublishActivity.navToActivityWithFid(screen, 2);
        NewForumPublishActivity editor = openEditor(awaitStarted(screen));
        addPicture(editor);
        // A picture alone, with no text at all, is enough to bring up the keep-draft dialog.
        editor.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog() instanceof Custom2btnDialog);
        // The editor stays open while the dialog waits for an answer.
        assertTrue(!editor.isFinishing());
    }

    @Test
    public void coverStyleOffersOnlyWhatTheAttachmentsAllow() {
        NewForumPublishActivity.navToActivityWithFid(screen, 2);
        NewForumPublishActivity editor = openEditor(awaitStarted(screen));
        // The cover button starts the cover-style screen.
        editor.findViewById(R.id.iv_fengmian).performClick();
        Intent cover = awaitStarted(editor);
        Activity coverScreen = Robolectric.buildActivity(com.pelmevex.app74590.newforum.activity.SetCoverActivity.class, cover).setup().get();
        RecyclerView styles = coverScreen.findViewById(R.id.recycleview_choose_style);
        // No attachments: only the no-picture style can be picked; a tap on the one-picture style does nothing.
        styles.getChildAt(1).performClick();
        // The tap at index 1 leaves the screen open.
        assertFalse(coverScreen.isFinishing());
        styles.getChildAt(0).performClick();
        assertTrue(coverScreen.isFinishing());
        // Picking a style switches the editor's cover icon to the cover_select resource.
        assertEquals(R.mipmap.cover_select, shadowOf(((android.widget.ImageView) editor.findViewById(R.id.iv_fengmian)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void addMenuAddsATextBlock() {
        NewForumPublishActivity.navToActivityWithFid(screen, 2);
        NewForumPublishActivity editor = openEditor(awaitStarted(screen));
        RecyclerView list = editor.findViewById(R.id.recyclerView);
        // The last row of the content list is the one that opens the add menu.
        int rows = list.getAdapter().getItemCount();
        list.getChildAt(rows - 1).performClick();
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.ll_tu_weng).performClick();
        // Choosing ll_tu_weng closes the popup and adds exactly one row to the list.
        assertFalse(popup.isShowing());
        assertEquals(rows + 1, list.getAdapter().getItemCount());
    }
}
