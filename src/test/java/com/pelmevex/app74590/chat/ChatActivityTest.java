package com.pelmevex.app74590.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.Chat.ChatActivity;
import com.pelmevex.app74590.activity.My.PayMakeFriendsActivity;
import com.pelmevex.app74590.tools.TestServer;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import id.UserSession;
import imhelper.ImConnector;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import com.pelmevex.app74590.util.JumpUtils;
import stubserver.StubServer;

/** The chat screen, opened by the chat link: alice and bob write to each other through the replacement IM server. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    private StubServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        server = TestServer.start();
        ((MyApplication) app).initImChat();
        UserDataEntity alice = new UserDataEntity();
        alice.setUser_id(1);
        alice.setIm_id("im_1");
        alice.setToken(server.state().login(server.state().find("users", "uid", 1)));
        UserSession.getInstance().updateUserData(alice);
    }

    @After
    public void tearDown() {
        ImConnector.INSTANCE.disconnect();
        UserSession.getInstance().clear();
        TestServer.stop();
    }

    /** The chat with bob, as a tapped link opens it, once it shows its conversation. */
    private RecyclerView openChatWithBob() {
        Activity host = Robolectric.buildActivity(PayMakeFriendsActivity.class).setup().get();
        JumpUtils.openUrl(host, "pelmevex://chat?uid=2&nickname=bob");
        Intent link = shadowOf(host).getNextStartedActivity();
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, link).setup().get();
        assertEquals("bob", ((TextView) chat.findViewById(R.id.tv_chat_title)).getText().toString());
        RecyclerView list = chat.findViewById(R.id.rv_chat);
        TestServer.await(() -> list.getAdapter() != null);
        ((EditText) chat.findViewById(R.id.et_chat_content)).setText("hello bob");
        chat.findViewById(R.id.btn_chat_send).performClick();
        // Sent: the server has it, and the row no longer shows it sending.
        TestServer.await(() -> sent("hello bob") != null && list.getChildCount() == 1 && row(list, 0).equals("hello bob")
                && list.getChildAt(0).findViewById(R.id.pb_sending).getVisibility() == View.GONE);
        return list;
    }

    private JSONObject sent(String text) {
        for (JSONObject row : server.state().table("im_messages")) {
            if ("im_1".equals(row.getString("from")) && "im_2".equals(row.getString("to")) && text.equals(row.getString("content"))) {
                return row;
            }
        }
        return null;
    }

    private static String row(RecyclerView list, int position) {
        TextView text = list.getChildAt(position).findViewById(R.id.tv_chatcontent);
        return text == null ? "" : text.getText().toString();
    }

    /** Bob's app sends alice a text (im/send with bob's session). */
    private void bobSends(String text) throws Exception {
        String token = server.state().login(server.state().find("users", "uid", 2));
        String base = server.url().endsWith("/") ? server.url() : server.url() + "/";
        new OkHttpClient().newCall(new Request.Builder().url(base + "im/send").header("authorization", "Bearer " + token)
                .post(new FormBody.Builder().add("to", "im_1").add("chat_type", "1").add("type", "1")
                        .add("content", text).add("ext", "{}").build()).build()).execute().close();
    }

    /** The long-press menu's entry of that text. */
    private static void choose(String entry) {
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup bar = (ViewGroup) menu.getContentView();
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (entry.equals(((TextView) bar.getChildAt(i)).getText().toString())) {
                bar.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no " + entry);
    }

    @Test
    public void aTextReachesBobAndHisReplyShowsAsARow() throws Exception {
        RecyclerView list = openChatWithBob();
        bobSends("hi alice");
        TestServer.await(() -> list.getChildCount() == 2 && row(list, 1).equals("hi alice"));
        assertEquals("hello bob", row(list, 0));
    }

    @Test
    public void aLongPressedTextIsCopiedOrRecalled() {
        RecyclerView list = openChatWithBob();
        View text = list.getChildAt(0).findViewById(R.id.tv_chatcontent);
        text.performLongClick();
        choose("复制");
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("hello bob", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        list.getChildAt(0).findViewById(R.id.tv_chatcontent).performLongClick();
        choose("撤回");
        TestServer.await(() -> sent("hello bob") == null && list.getChildCount() == 1
                && list.getChildAt(0).findViewById(R.id.tv_recall) != null);
        assertEquals(app.getString(R.string.send_recall),
                ((TextView) list.getChildAt(0).findViewById(R.id.tv_recall)).getText().toString());
        assertNull(list.getChildAt(0).findViewById(R.id.tv_chatcontent));
    }
}
