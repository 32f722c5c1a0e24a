/*
 * Tests of the IM client against the stub server: messages relayed between two users, refusals,
 * and commands the server pushes. setUp starts the server, starts the IM chat as the privacy
 * consent would, and works out a base URL with a trailing slash. signIn switches users by
 * disconnecting and then storing a user with im id "im_"+uid and a server-issued token. record
 * collects send results into outcome. command posts to im/cmd as user 1 to push an action to a
 * chosen user. tearDown closes screens before it disconnects, clears the session and stops the
 * server.
 */
package com.pelmevex.app74590.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.pelmevex.app74590.activity.login.LoginTestSupport;
import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.activity.Chat.ChatActivity;
import com.pelmevex.app74590.tools.TestServer;
import com.qianfan.qfim.core.ImCore;
import com.qianfan.qfim.core.QfImClient;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.base.entity.pai.PaiChatEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import chat.ChatSender;
import id.UserSession;
import imhelper.ImConnector;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.StubServer;

/** The IM client against the replacement IM server: messages relayed between users, and the server's commands. */
@RunWith(RobolectricTestRunner.class)
public class ImClientTest {
    private StubServer server;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds the sent QfMessage on success and the failure text as a String on failure, so tests
     * can check either.
     */
    private final List<Object> outcome = new ArrayList<>();
    private String base;

    @Before
    public void setUp() {
        server = TestServer.start();
        // What the privacy consent starts (MyApplication.lateInit).
        ((MyApplication) app).initImChat();
        // Makes "im/cmd" append correctly whether or not server.url() already ends in a slash.
        base = server.url().endsWith("/") ? server.url() : server.url() + "/";
    }

    @After
    public void tearDown() {
        // A chat screen left open would still hear the IM client (a singleton) in the next test.
        LoginTestSupport.closeAll();
        ImConnector.INSTANCE.disconnect();
        UserSession.getInstance().clear();
        TestServer.stop();
    }

    private void signIn(int uid) {
        // Disconnects first, so the client comes back as the new user and does not keep the
        // previous user's connection.
        ImConnector.INSTANCE.disconnect();
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(uid);
        user.setIm_id("im_" + uid);
        // The token comes from the stub server's login for the users row with this uid, so that
        // row must exist.
        user.setToken(server.state().login(server.state().find("users", "uid", uid)));
        UserSession.getInstance().updateUserData(user);
    }

    private ImCore.Listener record() {
        return new ImCore.Listener() {
            @Override
            public void onSendSuccess(QfMessage message) {
                outcome.add(message);
            }

            @Override
            public void onSendFail(QfMessage message, int retCode, String msg) {
                outcome.add(msg);
            }
        };
    }

    private void openChat() {
        // Tests call this right after signIn and then wait for the connection or for incoming
        // messages.
        LoginTestSupport.open(ChatActivity.class, new Intent(app, ChatActivity.class).putExtra("uid", "1"));
    }

    @Test
    public void aGreetingOneUserSendsReachesTheOtherAsANotification() {
        signIn(1);
        PaiChatEntity.PaiChatData data = new PaiChatEntity.PaiChatData();
        data.setUid(2);
        data.setMessage("hello bob");
        // Sent as user 1 to uid 2; on success the stored message's sender is "im_1".
        ChatSender.instance.sendChatData(data, record());
        TestServer.await(() -> !outcome.isEmpty());
        assertEquals("im_1", ((QfMessage) outcome.get(0)).getFrom());

        // After switching to user 2 and opening the chat, the waiting message arrives as exactly
        // one notification carrying its text.
        signIn(2);
        openChat();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        TestServer.await(() -> shadowOf(nm).getAllNotifications().size() == 1);
        assertEquals("hello bob", shadowOf(shadowOf(nm).getAllNotifications().get(0)).getContentText().toString());
        assertTrue(QfImClient.INSTANCE.isConnected());
        // Both users run in one process here, so the local store holds two copies of the message.
        assertEquals(2, com.qianfan.qfim.core.ChatMsgDB.count()); // the sender's copy and the receiver's
    }

    @Test
    public void aMessageToNoOneOrToAGroupOfOthersIsRefused() {
        signIn(3);
        QfMessage message = new QfMessage();
        // "im_99" has no user on the server, and user 3 is not in group "g3"; the two failures
        // come back in no fixed order, so the test uses contains.
        message.setTo("im_99");
        message.setChat_type(1);
        message.setContent("hi");
        QfImClient.INSTANCE.sendMessage(message, record());
        QfMessage group = new QfMessage();
        group.setTo("g3");
        group.setChat_type(2);
        group.setContent("hi all");
        QfImClient.INSTANCE.sendMessage(group, record());
        TestServer.await(() -> outcome.size() == 2);
        assertTrue(outcome.contains("用户不存在"));
        assertTrue(outcome.contains("你不在该群中"));
    }

    private void command(int toUid, String action, String ext) throws Exception {
        // Every command is sent with user 1's token, and toUid picks which user it reaches;
        // execute().close() throws away the response.
        String token = server.state().login(server.state().find("users", "uid", 1));
        new OkHttpClient().newCall(new Request.Builder().url(base + "im/cmd")
                .header("authorization", "Bearer " + token)
                .post(new FormBody.Builder().add("uid", "" + toUid).add("action", action).add("ext", ext).build())
                .build()).execute().close();
    }

    @Test
    public void theServersUserInfoAndLogoutCommandsReachTheApp() throws Exception {
        signIn(2);
        openChat();
        TestServer.await(() -> QfImClient.INSTANCE.isConnected());
        // The userinfo command renames the session's user; the logout that follows ends the
        // session.
        command(2, "userinfo", "{\"username\":\"bobby\",\"gender\":1}");
        TestServer.await(() -> "bobby".equals(UserSession.getInstance().getUserName()));
        command(2, "logout", "{\"text\":\"账号已在别处登录\"}");
        TestServer.await(() -> !UserSession.getInstance().isLogin());
        assertFalse(UserSession.getInstance().isLogin());
    }

    /**
     * Nests the payload twice: the affair JSON goes as a string inside data, and data goes as a
     * string inside ext, next to hasaffair 1 and expire_at in seconds.
     */
    private static String affair(String title, long expireAt) {
        com.alibaba.fastjson.JSONObject affair = new com.alibaba.fastjson.JSONObject();
        affair.put("title", title);
        com.alibaba.fastjson.JSONObject data = new com.alibaba.fastjson.JSONObject();
        data.put("hasaffair", 1);
        data.put("affair", affair.toJSONString());
        data.put("expire_at", expireAt);
        com.alibaba.fastjson.JSONObject ext = new com.alibaba.fastjson.JSONObject();
        ext.put("data", data.toJSONString());
        return ext.toJSONString();
    }

    @Test
    public void anAffairShowsOnTopUntilItExpires() throws Exception {
        signIn(2);
        openChat();
        TestServer.await(() -> QfImClient.INSTANCE.isConnected());
        // Two affairs expire an hour from now, while "Old task" expires 1 second after the epoch,
        // long past; the test waits for the last one sent before checking the others.
        command(2, "affair", affair("Daily task", System.currentTimeMillis() / 1000 + 3600));
        command(2, "affair", affair("Old task", 1));
        command(2, "affair", affair("New task", System.currentTimeMillis() / 1000 + 3600));
        TestServer.await(() -> org.robolectric.shadows.ShadowToast.showedToast("New task"));
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast("Daily task"));
        assertFalse(org.robolectric.shadows.ShadowToast.showedToast("Old task"));
    }
}
