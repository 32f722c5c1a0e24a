/*
 * Robolectric tests of publish tasks run against a stub server, with user 1 logged in by a token
 * that the server issues. Most tests build forum page data for board 1 with a single type-7 text
 * item, wrap it in a FilePublishTask and hand it to PublishTaskManager.addTask. They then wait
 * until the task stops running and check its final state together with the server's tables. One
 * test instead places a feed task straight into the task list, opens it from the drafts screen and
 * cancels it there. The task list is cleared both before and after each test so that no task leaks
 * between them.
 */
package com.pelmevex.app74590.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.My.UploadFileDetailActivity;
import com.pelmevex.app74590.entity.pai.PaiPublishTask;
import com.pelmevex.app74590.tools.TestServer;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.pai.PaiPublishPageData;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.router.QfRouterClass;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import id.UserSession;
import p1.FilePublishTask;
import p1.PublishTask;
import p1.PublishTaskManager;
import router.QfRouter;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** The drafts screen's list of running publish tasks: a task uploads its files and publishes; a row opens and cancels its task. */
@RunWith(RobolectricTestRunner.class)
public class PublishUploadingFragmentTest {
    /**
     * The stub server for the current test; its state() tables are both read and altered by the
     * tests.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        PublishTaskManager.getInstance().taskList.clear();
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(1);
        user.setToken(server.state().login(server.state().find("users", "uid", 1)));
        UserSession.getInstance().updateUserData(user);
    }

    @After
    public void tearDown() {
        PublishTaskManager.getInstance().taskList.clear();
        UserSession.getInstance().clear();
        TestServer.stop();
    }

    /**
     * A four-byte temp file wrapped as a FileEntity with only its path set, so it still has to be
     * uploaded.
     */
    private static FileEntity picture() throws Exception {
        File file = File.createTempFile("pic", ".png");
        Files.write(file.toPath(), new byte[]{1, 2, 3, 4});
        FileEntity entity = new FileEntity();
        entity.setPath(file.getPath());
        return entity;
    }

    /**
     * Builds a post for board 1 with the given title and one item of type 7 whose content is
     * "hello".
     */
    private static PublishForumPageData page(String title) {
        PublishForumPageData page = new PublishForumPageData();
        page.target_fid = 1;
        page.title = title;
        ForumItemEntity text = new ForumItemEntity();
        text.setType(7);
        text.content = "hello";
        page.items_data.add(text);
        return page;
    }

    @Test
    public void forumTaskUploadsItsFileThenPublishesTheThread() throws Exception {
        PublishForumPageData page = page("With a picture");
        page.uploadFiles.add(picture());
        FilePublishTask task = new FilePublishTask(page);
        PublishTaskManager.getInstance().addTask(task);
        // Waits until the task stops running, whether it ended published or failed.
        TestServer.await(() -> task.getTaskState() != PublishTask.STATE_RUNNING);

        assertEquals(PublishTask.STATE_PUBLISHED, task.getTaskState());
        // Upload state 2 is the value that the refusal test sets on a file it marks as already
        // sent.
        assertEquals(2, page.uploadFiles.get(0).getUploadState());
        // Progress reaches exactly 1.0 once the task has published.
        assertEquals(1.0, task.getCurrentProgress(), 0.0);
        com.alibaba.fastjson.JSONObject thread = server.state().find("threads", "tid", task.tid);
        assertEquals("With a picture", thread.getString("title"));
        // The thread's files array holds the same key that the task recorded on the FileEntity.
        assertEquals(page.uploadFiles.get(0).getUrlKey(), thread.getJSONArray("files").getString(0));
    }

    @Test
    public void draftScreenListsRunningTasksAndCancelsOne() throws Exception {
        PaiPublishPageData feed = new PaiPublishPageData();
        feed.fileEntityList.add(picture());
        PaiPublishTask running = new PaiPublishTask(feed);
        // Added straight to the list, unlike the addTask calls in the other tests; its row then
        // reports none of its one file uploaded (0/1).
        PublishTaskManager.getInstance().taskList.add(running);
        Intent intent = QfRouter.getIntent(org.robolectric.RuntimeEnvironment.getApplication(), QfRouterClass.MyDraftActivity);
        android.app.Activity drafts = Robolectric.buildActivity(com.pelmevex.app74590.activity.My.MyDraftActivity.class, intent).setup().get();
        // The task list sits in fl_container, inside a pull-to-refresh wrapper that holds the
        // RecyclerView.
        RecyclerView list = ((com.qianfanyun.qfui.recycleview.PullRefreshRecycleView) drafts.findViewById(R.id.fl_container).findViewById(R.id.pull_recyclerView)).getRecycleView();
        TestServer.await(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("正在上传中（0/1)", ((TextView) row.findViewById(R.id.tv_progress_tip)).getText().toString());

        row.performClick();
        // No waiting is needed, because the row click starts the detail screen during the click
        // itself.
        Intent opened = shadowOf(drafts).getNextStartedActivity();
        TextView detail = Robolectric.buildActivity(UploadFileDetailActivity.class, opened).setup().get().findViewById(R.id.tv_plain_extras);
        String file = new File(feed.fileEntityList.get(0).getPath()).getName();
        // The detail shows the row's status line, followed by one numbered line per file giving
        // its name and a waiting status.
        assertEquals("正在上传中（0/1)\n1. " + file + "  等待上传", detail.getText().toString());

        row.findViewById(R.id.cancel).performClick();
        Custom2btnDialog dialog = (Custom2btnDialog) ShadowDialog.getLatestDialog();
        // Confirming the cancel marks the task failed at once; the detail text and the list are
        // refreshed afterwards and are therefore awaited.
        dialog.getPositiveButton().performClick();
        assertEquals(PublishTask.STATE_FAILED, running.getTaskState());
        TestServer.await(() -> detail.getText().toString().startsWith("发布失败，请前往草稿箱查看\n1. "));
        TestServer.await(() -> list.getChildCount() == 0);
        // The pai_items table is required to hold 4 rows, so a feed item written by the cancelled
        // task would change the count.
        assertEquals(4, server.state().table("pai_items").size());
    }

    @Test
    public void publishIsRefusedWhenAFileWasNeverUploaded() {
        PublishForumPageData page = page("Unsent");
        FileEntity missing = new FileEntity();
        missing.setUrlKey("upload_999");
        // The file is marked as uploaded under a key that no upload on the server has, so nothing
        // gets sent and the publish is turned down.
        missing.setUploadState(2);
        page.uploadFiles.add(missing);
        FilePublishTask task = new FilePublishTask(page);
        PublishTaskManager.getInstance().addTask(task);
        TestServer.await(() -> task.getTaskState() != PublishTask.STATE_RUNNING);
        assertEquals(PublishTask.STATE_FAILED, task.getTaskState());
        assertTrue(server.state().where("threads", "title", "Unsent").isEmpty());
    }

    @Test
    public void someoneElsesThreadIsNotChanged() {
        // Gives thread 1 to uid 2, so user 1 asks to edit someone else's thread.
        server.state().find("threads", "tid", 1).put("uid", 2);
        PublishForumPageData page = page("Taken over");
        // Setting target_id makes the task edit thread 1 instead of posting a new one.
        page.target_id = 1;
        FilePublishTask task = new FilePublishTask(page);
        PublishTaskManager.getInstance().addTask(task);
        TestServer.await(() -> task.getTaskState() != PublishTask.STATE_RUNNING);
        assertEquals(PublishTask.STATE_FAILED, task.getTaskState());
        assertEquals("Welcome to the Town Square", server.state().find("threads", "tid", 1).getString("title"));
    }
}
