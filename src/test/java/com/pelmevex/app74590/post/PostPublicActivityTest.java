/*
 * Robolectric tests of the reply composer, run against a stub server started before each test,
 * with the session cleared and the test object unregistered from the app's event bus at teardown.
 * open builds the composer with the extras of a reply to a thread, and block lays out the block
 * list and returns a block's text field. Each test fills a block, sometimes adds an emoji, a
 * mention or a picture, taps publish, and checks the stub server's thread_replies table, where
 * thread 2 starts with one reply. The last test calls AtContentParser.markUp directly.
 */
package com.pelmevex.app74590.post;

import static com.pelmevex.app74590.tools.TestServer.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.Forum.PostPublicActivity;
import com.pelmevex.app74590.entity.chat.ContactsDetailEntity;
import com.pelmevex.app74590.event.contacts.AtEvent;
import com.pelmevex.app74590.event.forum.ForumPublishedEvent;
import com.pelmevex.app74590.tools.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import id.UserSession;
import stubserver.StubServer;

/** The legacy reply composer: a reply's blocks sent to the thread, with its emoji and mentions. */
@RunWith(RobolectricTestRunner.class)
public class PostPublicActivityTest {
    private StubServer server;
    /**
     * Filled by onEvent while this object is registered on the bus, which happens only in the
     * first test.
     */
    private final List<ForumPublishedEvent> published = new ArrayList<>();

    public void onEvent(ForumPublishedEvent event) {
        published.add(event);
    }

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        MyApplication.getBus().unregister(this);
        UserSession.getInstance().clear();
        TestServer.stop();
    }


    /** Opens the composer as the legacy thread page does for a reply to the thread. */
    private static PostPublicActivity open(String tid) {
        Intent intent = new Intent().putExtra("t_id", tid).putExtra("p_id", "0").putExtra("fid", "1")
                .putExtra("replyId", "1").putExtra("r_Id", "1").putExtra("r_Name", "楼主").putExtra("threadtitle", "t");
        return Robolectric.buildActivity(PostPublicActivity.class, intent).setup().get();
    }

    /**
     * Lays the list out so the holder at that position exists; the block's text field is the item
     * view's first child.
     */
    private static EditText block(PostPublicActivity screen, int index) {
        RecyclerView blocks = screen.findViewById(R.id.rv_add_content);
        blocks.measure(0, 0);
        blocks.layout(0, 0, 1000, 2000);
        return (EditText) ((android.view.ViewGroup) blocks.findViewHolderForAdapterPosition(index).itemView).getChildAt(0);
    }

    @Test
    public void aReplyIsPublishedToTheThread() {
        signIn(3);
        MyApplication.getBus().register(this);
        PostPublicActivity screen = open("2");
        block(screen, 0).setText("The car park on Mill Street");
        screen.findViewById(R.id.tv_forum_publish).performClick();
        // Thread 2 goes from one reply to two. The new one carries the block's text, the screen
        // finishes, and the published event's content includes that text.
        TestServer.await(() -> server.state().where("thread_replies", "tid", 2).size() == 2);
        assertEquals("The car park on Mill Street", server.state().where("thread_replies", "tid", 2).get(1).getString("content"));
        TestServer.await(screen::isFinishing);
        assertTrue(published.stream().anyMatch(e -> e.getContent().contains("Mill Street")));
    }

    @Test
    public void aPictureOfABlockIsUploadedAndGoesWithTheReply() throws Exception {
        signIn(3);
        PostPublicActivity screen = open("2");
        block(screen, 0).setText("This one");
        // A three-byte temporary .png file is the picked picture.
        java.io.File picture = java.io.File.createTempFile("car-park", ".png");
        java.nio.file.Files.write(picture.toPath(), new byte[]{1, 2, 3});
        RecyclerView blocks = screen.findViewById(R.id.rv_add_content);
        ((android.view.ViewGroup) blocks.findViewHolderForAdapterPosition(0).itemView).getChildAt(1).performClick();
        Intent album = shadowOf(screen).getNextStartedActivityForResult().intent;
        // ImageSelector.give sets what the picker will return: the file's path first, then an
        // empty list once the picker has returned, so later pickers get nothing.
        t8.ImageSelector.give(java.util.Arrays.asList(picture.getPath()));
        android.app.Activity picker = Robolectric.buildActivity(com.pelmevex.app74590.activity.photo.PhotoActivity.class, album).setup().get();
        picker.findViewById(R.id.tv_plain_back).performClick();
        t8.ImageSelector.give(new ArrayList<>());
        // The picker's result is passed back to the composer by hand, since Robolectric does not
        // deliver it by itself.
        shadowOf(screen).receiveResult(album, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        screen.findViewById(R.id.tv_forum_publish).performClick();
        // With a picture, publishing starts an upload service with type 11. The service is created
        // and started by hand, and the stored reply then holds the text and an image URL beginning
        // with http.
        Intent upload = shadowOf(screen).getNextStartedService();
        assertEquals(11, upload.getIntExtra("type", 0));
        Robolectric.buildService(com.pelmevex.app74590.service.UpLoadService.class, upload).create().startCommand(0, 1);
        TestServer.await(() -> server.state().where("thread_replies", "tid", 2).size() == 2);
        JSONObject reply = server.state().where("thread_replies", "tid", 2).get(1);
        assertEquals("This one", reply.getString("content"));
        assertTrue(reply.getString("images"), reply.getJSONArray("images").getString(0).startsWith("http"));
        TestServer.await(screen::isFinishing);
    }

    @Test
    public void anEmptyReplyIsNotSent() {
        signIn(3);
        PostPublicActivity screen = open("2");
        // An empty block shows "评论内容不能为空！" (reply content can't be empty) at once. After the main
        // looper runs its pending work, the thread still has only its one seeded reply.
        screen.findViewById(R.id.tv_forum_publish).performClick();
        assertEquals("评论内容不能为空！", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, server.state().where("thread_replies", "tid", 2).size());
    }

    @Test
    public void anEmojiAndAMentionGoIntoTheBlock() {
        signIn(3);
        PostPublicActivity screen = open("2");
        EditText field = block(screen, 0);
        // The field is focused so that the emoji and the mention are inserted into it.
        field.requestFocus();
        screen.findViewById(R.id.img_face).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lin_face).getVisibility());
        ViewPager pager = screen.findViewById(R.id.emoji_viewpager);
        // Laid out and idled so the emoji pager makes its first grid page; item 0 inserts "[微笑]".
        pager.measure(0, 0);
        pager.layout(0, 0, 1000, 400);
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = (GridView) pager.getChildAt(0);
        grid.performItemClick(null, 0, 0);
        assertEquals("[微笑]", field.getText().toString());
        ContactsDetailEntity carol = new ContactsDetailEntity();
        carol.setUser_id(2);
        carol.setNickname("carol");
        // The mention arrives as an AtEvent with the cursor at the text's end, so the sent content
        // is "[微笑]@carol".
        MyApplication.getBus().post(new AtEvent(carol, "0", field.getText().length()));
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.tv_forum_publish).performClick();
        TestServer.await(() -> server.state().where("thread_replies", "tid", 2).size() == 2);
        assertEquals("[微笑]@carol", server.state().where("thread_replies", "tid", 2).get(1).getString("content"));
        TestServer.await(screen::isFinishing);
    }

    @Test
    public void aMentionWhoseNameStartsWithAnEarlierOnesGoesToItsOwnUser() {
        // In insertion order carol comes before carolyn, whose name starts with "carol". Each
        // mention must still be marked up with its own user, 2 and 3.
        java.util.Map<String, Integer> mentions = new java.util.LinkedHashMap<>();
        mentions.put("carol", 2);
        mentions.put("carolyn", 3);
        assertEquals("[at=2]carol[/at] [at=3]carolyn[/at]",
                com.pelmevex.app74590.util.AtContentParser.markUp("@carol @carolyn", mentions));
    }
}
