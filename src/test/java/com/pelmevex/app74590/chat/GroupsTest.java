/*
 * Tests that follow app links, opened through JumpUtils.openUrl, to the group screens, with a stub
 * server behind them. Each test starts the server in setUp. tearDown closes the open screens,
 * clears the session and then stops the server. link opens a URL from a fresh host screen, waits
 * for the started intent, checks which screen it targets and opens that screen. One test covers a
 * full group that shows as full in the list and whose join is refused. The other covers a group
 * made from an empty form, then an avatar, then a name, ending in the group's chat.
 */
package com.pelmevex.app74590.chat;

import static com.pelmevex.app74590.tools.TestServer.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.Chat.ChatActivity;
import com.pelmevex.app74590.activity.Chat.JoinGroupConfirmActivity;
import com.pelmevex.app74590.activity.Chat.MyGroupActivity;
import com.pelmevex.app74590.activity.Chat.NewGroupActivity;
import com.pelmevex.app74590.activity.My.PayMakeFriendsActivity;
import com.pelmevex.app74590.activity.login.LoginTestSupport;
import com.pelmevex.app74590.tools.TestServer;
import com.pelmevex.app74590.util.JumpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import id.UserSession;
import stubserver.StubServer;

/** The chat groups' links: the group list with its join confirmation, and creating a group. */
@RunWith(RobolectricTestRunner.class)
public class GroupsTest {
    /**
     * The stub backend; tests read its state() tables to see what the screens changed on the
     * server.
     */
    private StubServer server;
    /**
     * The screen that opens the link, replaced on every call to link.
     */
    private Activity host;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        LoginTestSupport.closeAll();
        UserSession.getInstance().clear();
        TestServer.stop();
    }

    /** The screen that the link opens, as a tapped link opens it. */
    private <T extends Activity> T link(Class<T> screen, String url) {
        // A new host on each call means its queue of started intents holds only what this link
        // opens.
        host = Robolectric.buildActivity(PayMakeFriendsActivity.class).setup().get();
        JumpUtils.openUrl(host, url);
        // The screen may be started asynchronously, so the test polls with peek, which leaves the
        // intent queued, and then takes it.
        TestServer.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        // The link has to resolve to the expected screen class before that screen is opened.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return LoginTestSupport.open(screen, intent);
    }

    @Test
    public void theListShowsAFullGroupFullAndItsConfirmationIsRefused() {
        signIn(3);
        MyGroupActivity groups = link(MyGroupActivity.class, "pelmevex://chatgrouplist");
        RecyclerView list = groups.findViewById(R.id.rv_groups);
        // Rows are bound after the server replies, so the test waits until all three are laid out.
        TestServer.await(() -> list.getChildCount() == 3);
        // The second row is the group "Photo walks"; it shows its full label and its join icon is
        // disabled.
        View full = list.getChildAt(1);
        assertEquals("Photo walks", ((TextView) full.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.VISIBLE, full.findViewById(R.id.tv_fill).getVisibility());
        assertFalse(full.findViewById(R.id.imv_join_group).isEnabled());

        // Tapping the row of a full group still opens the join confirmation screen.
        full.performClick();
        JoinGroupConfirmActivity confirm = LoginTestSupport.open(JoinGroupConfirmActivity.class, shadowOf(groups).getNextStartedActivity());
        View join = confirm.findViewById(R.id.btn_join_group);
        // The join button is enabled once the group's details have loaded.
        TestServer.await(join::isEnabled);
        assertEquals("Weekend photo walks", ((TextView) confirm.findViewById(R.id.tv_group_desc)).getText().toString());
        join.performClick();
        // After the refused attempt the button is disabled, a refusal toast shows and no chat
        // screen starts.
        TestServer.await(() -> !join.isEnabled());
        assertEquals("啊哦~你来晚了一步，看看别的群吧！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(confirm).getNextStartedActivity());
        // The server still holds two member rows for group 3, so the attempt added nobody.
        assertEquals(2, server.state().where("chat_group_members", "gid", 3).size());
    }

    @Test
    public void aGroupIsCreatedWithANameAndItsChatOpens() throws Exception {
        signIn(2);
        NewGroupActivity form = link(NewGroupActivity.class, "pelmevex://newgroup");
        // With no groups created yet, the form shows the limits: 200 members per group and 2
        // groups per user.
        assertEquals("每个群最多200人，已创建0个群，最多可创建2个群",
                ((TextView) form.findViewById(R.id.tv_group_limit)).getText().toString());
        // With the name empty, create is refused with a toast asking for a name.
        form.findViewById(R.id.btn_create_group).performClick();
        assertEquals("请输入群名称", ShadowToast.getTextOfLatestToast());

        // the avatar's tap opens the album, which hands back one of the two pictures given (max_size 1)
        java.io.File first = java.io.File.createTempFile("bread", ".png");
        java.nio.file.Files.write(first.toPath(), new byte[]{1, 2});
        t8.ImageSelector.give(java.util.Arrays.asList(first.getPath(), first.getPath()));
        // The finally block empties the queued list, so no later album hands back this test's
        // pictures.
        try {
            form.findViewById(R.id.iv_group_avatar).performClick();
            android.app.Activity album = LoginTestSupport.open(com.pelmevex.app74590.activity.photo.refactor.NewPhotoActivity.class,
                    shadowOf(form).getNextStartedActivity());
            // The album closes itself once it has handed back its pick.
            TestServer.await(album::isFinishing);
        } finally {
            t8.ImageSelector.give(java.util.Collections.emptyList());
        }
        // Exactly one upload reached the server: the single picture handed back.
        assertEquals(1, server.state().table("uploads").size());

        ((EditText) form.findViewById(R.id.et_group_name)).setText("面包爱好者");
        // With a name set, create succeeds and starts a chat screen, which the test waits for.
        form.findViewById(R.id.btn_create_group).performClick();
        TestServer.await(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent chat = shadowOf(form).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("group", chat.getStringExtra("chatType"));
        // The chat's uid extra is the IM group id the server stored for the new group, looked up
        // by its name.
        assertEquals(server.state().find("chat_groups", "name", "面包爱好者").getString("im_group_id"), chat.getStringExtra("uid"));
        assertEquals(1, server.state().where("chat_groups", "owner_uid", 2).size());
        // The chat's head image name ends with the picked file's name, so the uploaded avatar is
        // the one used.
        assertTrue(chat.getStringExtra("headimagename").endsWith("/" + first.getName()));
    }
}
