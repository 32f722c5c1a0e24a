/*
 * Exercises the main screen's message tab under Robolectric, against a stub server and the app's
 * IM client. Each test opens the main screen, switches to the second tab and reads its chat list.
 * One test signs alice in, has bob send messages over HTTP, and checks the rows, the chat a row
 * opens and the empty state. The other test checks the signed-out sign-in button.
 */
package com.pelmevex.app74590.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app74590.MainTabActivity;
import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.Chat.ChatActivity;
import com.pelmevex.app74590.activity.LoginActivity;
import com.pelmevex.app74590.activity.login.LoginTestSupport;
import com.pelmevex.app74590.tools.TestServer;
import com.qianfan.qfim.core.ChatMsgDB;
import com.qianfanyun.base.entity.event.chat.RefreshChatEvent;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import id.UserSession;
import imhelper.ImConnector;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.StubServer;

/** The 消息 tab (ChatFragment): alice's conversations as her IM client keeps them. */
@RunWith(RobolectricTestRunner.class)
public class ChatListTest {
    private StubServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        server = TestServer.start();
        ((MyApplication) app).initImChat();
    }

    @After
    public void tearDown() {
        // Opened activities close first, then the IM client disconnects, the session is cleared
        // and the server stops. The client and session are singletons, so anything left set would
        // carry into the next test.
        LoginTestSupport.closeAll();
        ImConnector.INSTANCE.disconnect();
        UserSession.getInstance().clear();
        TestServer.stop();
    }

    /**
     * Clicks the second tab and drains the main looper so the chat fragment is attached and its
     * list inflated before the lookup.
     */
    private RecyclerView messageTab() {
        MainTabActivity main = LoginTestSupport.open(MainTabActivity.class, new Intent(app, MainTabActivity.class));
        main.findViewById(R.id.main_tab_2).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return main.findViewById(R.id.rv_chat_list);
    }

    private void bobSends(String text) throws Exception {
        // Ensures exactly one slash before the path, so a base URL without a trailing slash still
        // joins to .../im/send.
        String base = server.url().endsWith("/") ? server.url() : server.url() + "/";
        // Logs bob (uid 2) in on the server to get his bearer token.
        String token = server.state().login(server.state().find("users", "uid", 2));
        // Posts a text to alice's IM id im_1 and closes the response unread, so a failed send
        // shows only as a later wait that never completes.
        new OkHttpClient().newCall(new Request.Builder().url(base + "im/send").header("authorization", "Bearer " + token)
                .post(new FormBody.Builder().add("to", "im_1").add("chat_type", "1").add("type", "1")
                        .add("content", text).add("ext", "{}").build()).build()).execute().close();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void bobsMessagesShowAsTheLatestUnreadRowThatOpensTheChatUntilTheRecordsAreCleared() throws Exception {
        // Puts alice (uid 1, IM id im_1) into the session with a server-issued token before the
        // tab opens.
        UserDataEntity alice = new UserDataEntity();
        alice.setUser_id(1);
        alice.setIm_id("im_1");
        alice.setToken(server.state().login(server.state().find("users", "uid", 1)));
        UserSession.getInstance().updateUserData(alice);
        RecyclerView list = messageTab();
        bobSends("hi alice");
        bobSends("are you there");
        // Rows arrive asynchronously through the IM client, so the test waits for exactly two rows
        // and a newest-row unread count of three before asserting.
        TestServer.await(() -> list.getChildCount() == 2 && text(list.getChildAt(0), R.id.tv_conversation_unread).equals("3"));   // with his seeded red packet
        View row = list.getChildAt(0);
        assertEquals("bob", text(row, R.id.tv_conversation_name));
        // The row shows the last message, so the order of the two sends decides this text.
        assertEquals("are you there", text(row, R.id.tv_conversation_content));
        // carol's seeded location and video, older.
        assertEquals("carol", text(list.getChildAt(1), R.id.tv_conversation_name));
        assertEquals("[视频]", text(list.getChildAt(1), R.id.tv_conversation_content));

        // The tap must start ChatActivity with bob's uid as the string "2" and his nickname as
        // extras.
        row.performClick();
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("2", chat.getStringExtra("uid"));
        assertEquals("bob", chat.getStringExtra("nickname"));

        // Clears the local message store, then posts RefreshChatEvent on the app bus so the tab
        // reloads. No rows then remain, and the empty view, a sibling of the list, becomes
        // visible.
        ChatMsgDB.deleteAll();
        MyApplication.getBus().post(new RefreshChatEvent());
        TestServer.await(() -> list.getChildCount() == 0);
        assertEquals(View.VISIBLE, ((View) list.getParent()).findViewById(R.id.tv_chat_list_empty).getVisibility());
    }

    @Test
    public void signedOutTheTabOffersTheSignIn() {
        // The session is empty here because tearDown cleared it, so the tab offers its sign-in
        // button, which starts LoginActivity.
        RecyclerView list = messageTab();
        View login = ((View) list.getParent()).findViewById(R.id.btn_chat_list_login);
        assertEquals(View.VISIBLE, login.getVisibility());
        login.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
