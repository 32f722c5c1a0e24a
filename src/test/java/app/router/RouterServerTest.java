/*
 * Opens app links through JumpUtils.openUrl on a MainTabActivity built with Robolectric and checks
 * which screen each link starts. A TestServer is started before each test and stopped after it,
 * and UserSession is cleared after each test. Handlers that wait on the server are checked through
 * awaitStarted, and the others are read at once with started().
 */
package app.router;

import static com.pelmevex.app74590.tools.TestServer.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.pelmevex.app74590.MainTabActivity;
import com.pelmevex.app74590.activity.Chat.NewGroupActivity;
import com.pelmevex.app74590.activity.LoginActivity;
import com.pelmevex.app74590.activity.My.identification.IdentificationInfoActivity;
import com.pelmevex.app74590.activity.My.identification.VerifiedResultActivity;
import com.pelmevex.app74590.tools.TestServer;
import com.pelmevex.app74590.newforum.activity.NewForumPublishActivity;
import com.pelmevex.app74590.newforum.entity.ForumPublishPageParmer;
import com.pelmevex.app74590.util.JumpUtils;
import com.qianfanyun.base.util.MiniProgramLauncher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import id.UserSession;
import stubserver.StubServer;

/** Links whose handlers ask the server first (answered by the replacement server). */
@RunWith(RobolectricTestRunner.class)
public class RouterServerTest {
    private StubServer server;
    private Activity screen;

    @Before
    public void setUp() {
        server = TestServer.start();
        screen = Robolectric.buildActivity(MainTabActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        TestServer.stop();
        UserSession.getInstance().clear();
    }


    private Intent started() {
        // Robolectric removes the intent it returns from the queue, so each call gives the next
        // started activity, or null when none is left.
        return shadowOf(screen).getNextStartedActivity();
    }

    private Intent awaitStarted() {
        Intent[] next = new Intent[1];
        // Waits until an activity has started, because these handlers open a screen only after the
        // server answers; the intent is kept in the array because the lambda cannot assign a local
        // variable.
        TestServer.await(() -> (next[0] = started()) != null);
        return next[0];
    }

    @Test
    public void newGroupOpensWithTheUsersGroupCountsOrNotPastTheMost() {
        signIn(2);
        JumpUtils.openUrl(screen, "pelmevex://newgroup");
        Intent intent = awaitStarted();
        assertEquals(NewGroupActivity.class.getName(), intent.getComponent().getClassName());
        // Checks the extras sent with the intent after signIn(2): limit 200, max 2, now 0.
        assertEquals(200, intent.getIntExtra("limit", -1));
        assertEquals(2, intent.getIntExtra("max", -1));
        assertEquals(0, intent.getIntExtra("now", -1));
        // Adds one row to the chat_groups table before signIn(1), so the second link is handled
        // against that row.
        server.state().table("chat_groups").add(com.alibaba.fastjson.JSON.parseObject("{\"gid\":2,\"owner_uid\":1}"));
        signIn(1);
        JumpUtils.openUrl(screen, "pelmevex://newgroup");
        // Takes the latest dialog right after the link is opened. Its closing marks the end of the
        // server call here, since no intent appears to wait for.
        android.app.Dialog loading = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        TestServer.await(() -> !loading.isShowing());
        // The first intent was already taken by awaitStarted, so null means this second link
        // started no activity.
        assertNull(started());
    }

    @Test
    public void faceAuthenticationOpensThePageOfTheUsersState() {
        JumpUtils.openUrl(screen, "pelmevex://user_face_authentication");
        // Read without waiting, since with no signIn the login screen opens at once.
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        signIn(3);
        JumpUtils.openUrl(screen, "pelmevex://user_face_authentication");
        assertEquals(IdentificationInfoActivity.class.getName(), awaitStarted().getComponent().getClassName());
        signIn(1);
        JumpUtils.openUrl(screen, "pelmevex://user_face_authentication");
        assertEquals(VerifiedResultActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }

    @Test
    public void takeoutLaunchesTheBoundPlatformsMiniProgram() {
        signIn(1);
        JumpUtils.openUrl(screen, "pelmevex://tbk-takeout?platform=elm");
        // Waits until the launcher has recorded the expected mini-program id, then checks the path
        // it was given.
        TestServer.await(() -> "gh_eleme".equals(MiniProgramLauncher.getLastAppId()));
        assertEquals("pages/index/index", MiniProgramLauncher.getLastPath());
    }

    @Test
    public void forumPublishChecksLoginThenOpensTheBoardsEditor() {
        JumpUtils.openUrl(screen, "pelmevex://forumpublish?fid=3");
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        signIn(1);
        JumpUtils.openUrl(screen, "pelmevex://forumpublish?fid=3");
        // No wait is needed: with a user signed in, the editor is started at once.
        Intent intent = started();
        assertEquals(NewForumPublishActivity.class.getName(), intent.getComponent().getClassName());
        // The fid from the link's query arrives inside the pageParmer extra.
        assertEquals(3, ((ForumPublishPageParmer) intent.getSerializableExtra("pageParmer")).fid);
    }
}
