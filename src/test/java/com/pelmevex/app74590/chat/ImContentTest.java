/*
 * Tests that a picture and a location sent by user 1 reach user 2 as the same kinds, that only the
 * sender can recall a message, and that a message survives a JSON round trip. signIn switches the
 * session as in the client tests, and after each switch the test calls connect so user 2 fetches
 * what is waiting. record throws on any send failure, so a failed send fails the test. chatWith
 * reads the one-to-one conversation (type 1) with an im id. After arrival the picture is
 * downloaded through MessageFileLoader and compared byte for byte with what was sent.
 */
package com.pelmevex.app74590.chat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.tools.TestServer;
import com.qianfan.qfim.core.ConversationManager;
import com.qianfan.qfim.core.ImCore;
import com.qianfan.qfim.core.QfImClient;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfImageMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfLocationMessageContent;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import id.UserSession;
import imhelper.ImConnector;
import stubserver.StubServer;
import transfer.MessageFileLoader;
import transfer.TransferListener;

/** What one user sends reaches the other as the same kind of message (picture, location), and a recall reaches both. */
@RunWith(RobolectricTestRunner.class)
public class ImContentTest {
    private StubServer server;
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<QfMessage> sent = new ArrayList<>();

    @Before
    public void setUp() {
        server = TestServer.start();
        ((MyApplication) app).initImChat();
    }

    @After
    public void tearDown() {
        ImConnector.INSTANCE.disconnect();
        UserSession.getInstance().clear();
        TestServer.stop();
    }

    private void signIn(int uid) {
        ImConnector.INSTANCE.disconnect();
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(uid);
        user.setIm_id("im_" + uid);
        user.setToken(server.state().login(server.state().find("users", "uid", uid)));
        UserSession.getInstance().updateUserData(user);
    }

    /**
     * Any send failure becomes an AssertionError, thrown on whichever thread reports it.
     */
    private final ImCore.Listener record = new ImCore.Listener() {
        @Override
        public void onSendSuccess(QfMessage message) {
            sent.add(message);
        }

        @Override
        public void onSendFail(QfMessage message, int retCode, String msg) {
            throw new AssertionError(msg);
        }
    };

    private List<QfMessage> chatWith(String imId) {
        // Type 1 is the one-to-one conversation, matching chat_type 1 for one-to-one messages.
        return ConversationManager.INSTANCE.getConversation(imId, 1).getMessageList();
    }

    @Test
    public void aPictureAndALocationArriveAsSuch() throws Exception {
        signIn(1);
        File picture = new File(app.getCacheDir(), "p.png");
        // A short body, compared byte for byte with the downloaded copy later on.
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(picture.toPath(), bytes);
        QfMessage image = new QfMessage();
        image.setTo("im_2");
        QfImageMessageContent content = new QfImageMessageContent();
        content.setLocal_path(picture.getPath());
        image.setContentObject(content);
        QfImClient.INSTANCE.sendImageMessage(1, image, record);
        QfMessage location = new QfMessage();
        location.setTo("im_2");
        location.setType(QfMessage.TYPE_LOCATION);
        QfLocationMessageContent place = new QfLocationMessageContent();
        place.setAddress("West Lake");
        place.setLat(30.25);
        place.setLng(120.15);
        location.setContentObject(place);
        QfImClient.INSTANCE.sendFileMessage(1, location, record);
        TestServer.await(() -> sent.size() == 2);
        // The sender's own conversation with im_2 already holds both messages.
        assertEquals(2, chatWith("im_2").size());

        signIn(2);
        // After the switch, connect fetches the messages waiting for user 2.
        ImConnector.INSTANCE.connect();
        TestServer.await(() -> chatWith("im_1").size() == 2);
        List<QfMessage> got = chatWith("im_1");
        // Arrival order is not assumed: the picture is chosen by its type and the location is the
        // other message.
        QfMessage picture2 = got.get(0).getType() == QfMessage.TYPE_IMAGE ? got.get(0) : got.get(1);
        QfMessage location2 = got.get(0) == picture2 ? got.get(1) : got.get(0);
        assertEquals(0, picture2.getDirect());
        QfLocationMessageContent place2 = (QfLocationMessageContent) location2.getContentObject();
        assertEquals("West Lake", place2.getAddress());
        assertEquals(120.15, place2.getLng(), 1e-9);
        final String[] loaded = new String[1];
        // Success and failure both write into loaded[0], so the wait ends either way and a failure
        // shows up in the byte check.
        MessageFileLoader.INSTANCE.load(picture2, new TransferListener() {
            public void onStart() {
            }

            public void onProgress(int progress) {
            }

            public void onSuccess(String path) {
                loaded[0] = path;
            }

            public void onFailure(String error) {
                loaded[0] = error;
            }
        });
        TestServer.await(() -> loaded[0] != null);
        assertArrayEquals(bytes, Files.readAllBytes(new File(loaded[0]).toPath()));
        // A fresh read of the conversation, at the picture's index, shows its local_path now set
        // to the downloaded file.
        assertEquals(loaded[0], ((QfImageMessageContent) chatWith("im_1").get(got.indexOf(picture2))
                .getContentObject()).getLocal_path());
    }

    @Test
    public void aRecalledMessageIsRecalledForBothAndOnlyItsSenderMayRecallIt() {
        signIn(1);
        QfMessage text = new QfMessage();
        text.setTo("im_2");
        text.setContent("oops");
        QfImClient.INSTANCE.sendTextMessage(1, text, record);
        TestServer.await(() -> sent.size() == 1);
        signIn(2);
        ImConnector.INSTANCE.connect();
        TestServer.await(() -> chatWith("im_1").size() == 1);
        // User 2 tries to recall user 1's message, which is refused: a toast shows and the message
        // stays a text.
        QfImClient.INSTANCE.recallMessage(chatWith("im_1").get(0));
        TestServer.await(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null);
        assertEquals(QfMessage.TYPE_TEXT, chatWith("im_1").get(0).getType());

        signIn(1);
        // The sender's recall turns their own copy into TYPE_RECALLED; once user 2 reconnects,
        // their copy changes as well, to the recall notice, without adding a message.
        QfImClient.INSTANCE.recallMessage(chatWith("im_2").get(0));
        TestServer.await(() -> chatWith("im_2").get(0).getType() == QfMessage.TYPE_RECALLED);
        signIn(2);
        ImConnector.INSTANCE.connect();
        TestServer.await(() -> chatWith("im_1").get(0).getType() == QfMessage.TYPE_RECALLED);
        assertEquals("对方撤回了一条消息", chatWith("im_1").get(0).getContent());
        assertTrue(chatWith("im_1").size() == 1);
    }

    @Test
    public void aQuotedMessageKeepsItsContentAndExtInItsJson() {
        // Id, type, JSON content and ext all survive fastjson serialisation; the content object is
        // parsed back from the content string, and equals holds.
        QfMessage quoted = new QfMessage();
        quoted.setId("7");
        quoted.setType(QfMessage.TYPE_LOCATION);
        quoted.setContent("{\"address\":\"West Lake\",\"lat\":30.25,\"lng\":120.15}");
        quoted.putExt("from_nickname", "alice");
        QfMessage back = com.alibaba.fastjson.JSON.parseObject(com.alibaba.fastjson.JSON.toJSONString(quoted), QfMessage.class);
        assertEquals("alice", back.getStringExt("from_nickname"));
        assertEquals("West Lake", ((QfLocationMessageContent) back.getContentObject()).getAddress());
        assertEquals(quoted, back);
    }
}
