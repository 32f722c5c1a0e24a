/*
 * Exercises ChatActivity under Robolectric against a StubServer whose tables the tests read and
 * change directly. setUp signs in alice (uid 1, im_1). bob (uid 2, im_2) acts by posting to the
 * server's im/send and im/upload with his own token over a plain OkHttp client. setUp also drops
 * bob's seeded messages, starts the app's IM chat and stores alice's session. tearDown closes
 * screens, resets the PayClient answer, disconnects the IM client and clears the session before
 * stopping the server. Helpers open the chat with bob through a link, type and send, find alice's
 * sent rows in im_messages, read a row's text and pick long-press menu entries. Tests then wait
 * with TestServer.await until list rows and server rows agree.
 */
package com.pelmevex.app74590.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app74590.activity.login.LoginTestSupport;
import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.Chat.ChatActivity;
import com.pelmevex.app74590.activity.My.PayMakeFriendsActivity;
import com.pelmevex.app74590.activity.My.wallet.PayActivity;
import com.pelmevex.app74590.activity.redpacket.SendRedPacketActivity;
import com.pelmevex.app74590.entity.packet.SendPacketEntity;
import com.pelmevex.app74590.activity.Chat.adapter.ChatActivityAdapter;
import com.pelmevex.app74590.base.retrofit.HostManager;
import com.qianfan.qfim.core.ConversationManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVoiceMessageContent;
import com.pelmevex.app74590.tools.TestServer;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import billing.PayClient;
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
        // bob's seeded red packet aside, the chat with bob starts empty.
        server.state().table("im_messages").removeIf(row -> "im_2".equals(row.getString("from")));
        ((MyApplication) app).initImChat();
        // Alice's session holds uid 1, im_1 and a token the server issued by logging in her users
        // row. The app's requests made as her therefore carry a token the server knows.
        UserDataEntity alice = new UserDataEntity();
        alice.setUser_id(1);
        alice.setIm_id("im_1");
        alice.setToken(server.state().login(server.state().find("users", "uid", 1)));
        UserSession.getInstance().updateUserData(alice);
    }

    @After
    public void tearDown() {
        // A chat screen left open would still hear the IM client (a singleton) in the next test.
        LoginTestSupport.closeAll();
        // Resetting to UNPAID keeps the red-packet test's PAID answer out of later tests.
        PayClient.setAnswerForTest(PayClient.UNPAID);
        ImConnector.INSTANCE.disconnect();
        UserSession.getInstance().clear();
        TestServer.stop();
    }

    /** The chat with bob, as a tapped link opens it, once it shows its conversation. */
    private ChatActivity openChatWithBob() {
        // PayMakeFriendsActivity serves as a started activity for JumpUtils to launch from. The
        // chat link's intent is read back from its shadow and opened as a real start would.
        Activity host = Robolectric.buildActivity(PayMakeFriendsActivity.class).setup().get();
        JumpUtils.openUrl(host, "pelmevex://chat?uid=2&nickname=bob");
        Intent link = shadowOf(host).getNextStartedActivity();
        ChatActivity chat = LoginTestSupport.open(ChatActivity.class, link);
        assertEquals("bob", ((TextView) chat.findViewById(R.id.tv_chat_title)).getText().toString());
        // The test treats the adapter being set as the chat being ready for typing and for
        // received rows.
        TestServer.await(() -> list(chat).getAdapter() != null);
        return chat;
    }

    private static RecyclerView list(ChatActivity chat) {
        return chat.findViewById(R.id.rv_chat);
    }

    private static void type(ChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.et_chat_content)).setText(text);
        chat.findViewById(R.id.btn_chat_send).performClick();
    }

    /** The chat with bob once alice's "hello bob" is sent: the server has it, the row no longer shows it sending. */
    private RecyclerView helloBob() {
        ChatActivity chat = openChatWithBob();
        RecyclerView list = list(chat);
        type(chat, "hello bob");
        // All four must hold together: the server stored the message, the list shows exactly one
        // row with that text, and that row's sending bar is gone. The send has then finished on
        // both sides.
        TestServer.await(() -> sent("hello bob") != null && list.getChildCount() == 1 && row(list, 0).equals("hello bob")
                && list.getChildAt(0).findViewById(R.id.pb_sending).getVisibility() == View.GONE);
        return list;
    }

    private JSONObject sent(String text) {
        return sent("im_2", text);
    }

    /**
     * Scans im_messages for a row from im_1 to the given recipient with exactly this content. It
     * returns the first match, or null when there is none, so a recalled message reads as null.
     */
    private JSONObject sent(String to, String text) {
        for (JSONObject row : server.state().table("im_messages")) {
            if ("im_1".equals(row.getString("from")) && to.equals(row.getString("to")) && text.equals(row.getString("content"))) {
                return row;
            }
        }
        return null;
    }

    private static String row(RecyclerView list, int position) {
        TextView text = list.getChildAt(position).findViewById(R.id.tv_chatcontent);
        // Rows without a text view, such as a recall note or a media row, read as empty instead of
        // failing.
        return text == null ? "" : text.getText().toString();
    }

    /** Bob's app sends alice a text with the ext (im/send with bob's session). */
    private void bobSends(String text, String ext) throws Exception {
        // Defaults to a single chat (chat_type 1) to alice's IM id.
        bobSends("im_1", 1, text, ext);
    }

    private void bobSends(String to, int chatType, String text, String ext) throws Exception {
        // Type 1 is a plain text. Other tests pass 2 for a picture, 3 for a voice, 4 for a video
        // and 5 for a location.
        bobSends(to, chatType, 1, text, ext);
    }

    private String bobsToken() {
        // Each call logs bob in again on the server to get a token for his users row.
        return server.state().login(server.state().find("users", "uid", 2));
    }

    private String base() {
        // Makes sure there is exactly one trailing slash, so paths such as im/send can be
        // appended.
        return server.url().endsWith("/") ? server.url() : server.url() + "/";
    }

    private void bobSends(String to, int chatType, int type, String text, String ext) throws Exception {
        // A blocking call. The response is closed at once because only its effect on the server's
        // tables matters.
        new OkHttpClient().newCall(new Request.Builder().url(base() + "im/send").header("authorization", "Bearer " + bobsToken())
                .post(new FormBody.Builder().add("to", to).add("chat_type", "" + chatType).add("type", "" + type)
                        .add("content", text).add("ext", ext).build()).build()).execute().close();
    }

    /** A port of this machine that nothing listens on. */
    private static int closedPort() {
        // Binding port 0 lets the system pick a free port. Closing the socket when the try block
        // ends leaves that port with no listener, so connections to it are refused.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The long-press menu's entry of that text. */
    private static void choose(String entry) {
        // The menu is the latest popup window shown. Its content view is cast to a ViewGroup whose
        // children are cast to TextViews and matched by exact text.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup bar = (ViewGroup) menu.getContentView();
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (entry.equals(((TextView) bar.getChildAt(i)).getText().toString())) {
                bar.getChildAt(i).performClick();
                return;
            }
        }
        // Failing here names the missing entry instead of failing later on a null.
        throw new AssertionError("no " + entry);
    }

    @Test
    public void aTextReachesBobAndHisReplyShowsAsARow() throws Exception {
        RecyclerView list = helloBob();
        // An empty ext makes this a plain text with no special display.
        bobSends("hi alice", "{}");
        TestServer.await(() -> list.getChildCount() == 2 && row(list, 1).equals("hi alice"));
        assertEquals("hello bob", row(list, 0));
    }

    @Test
    public void aLongTextWrapsBesideAWholeAvatar() {
        ChatActivity chat = openChatWithBob();
        RecyclerView list = list(chat);
        // Six repeats make a text that wraps over several lines. The avatar must stay square
        // however tall the row grows.
        String text = "Bob are you coming to the piano class on Tuesday? ".repeat(6).trim();
        type(chat, text);
        TestServer.await(() -> list.getChildCount() == 1 && row(list, 0).equals(text));
        View head = list.getChildAt(0).findViewById(R.id.sdv_head);
        assertEquals(head.getHeight(), head.getWidth());
    }

    @Test
    public void aSentTextsWordsAndLinksReadOnItsBubble() {
        ChatActivity chat = openChatWithBob();
        RecyclerView list = list(chat);
        // The text holds a phone number and a web address, and the bubble must mark both with
        // foreground color spans.
        String text = "call me on 13800000009 or check http://example.org/hours";
        type(chat, text);
        TestServer.await(() -> list.getChildCount() == 1 && row(list, 0).equals(text));
        TextView content = list.getChildAt(0).findViewById(R.id.tv_chatcontent);
        Drawable bubble = ((View) content.getParent()).getBackground();
        // The bubble background may be a plain color or a shape, and its fill color is read from
        // whichever it is.
        int fill = bubble instanceof ColorDrawable ? ((ColorDrawable) bubble).getColor() : ((GradientDrawable) bubble).getColor().getDefaultColor();
        Spanned shown = (Spanned) content.getText();
        ForegroundColorSpan[] links = shown.getSpans(0, shown.length(), ForegroundColorSpan.class);
        assertEquals(2, links.length);
        // 4.5:1 is the WCAG minimum contrast for normal text. Both the first link color and the
        // plain text color must reach it against the fill.
        assertTrue(ColorUtils.calculateContrast(links[0].getForegroundColor(), fill) >= 4.5);
        assertTrue(ColorUtils.calculateContrast(content.getCurrentTextColor(), fill) >= 4.5);
    }

    @Test
    public void aLongPressedTextIsCopiedOrRecalled() {
        RecyclerView list = helloBob();
        View text = list.getChildAt(0).findViewById(R.id.tv_chatcontent);
        text.performLongClick();
        // Choosing this entry must put the row's text on the clipboard.
        choose("复制");
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("hello bob", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        HostManager.setHost("http://127.0.0.1:" + closedPort() + "/");   // the server can't be reached
        list.getChildAt(0).findViewById(R.id.tv_chatcontent).performLongClick();
        // The recall request fails to connect, and the screen's network-failure toast is awaited.
        choose("撤回");
        TestServer.await(() -> "消息发送失败，请检查网络".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // With the host restored, a second recall removes the message from im_messages. The row
        // becomes a recall note showing send_recall, with no text view left.
        HostManager.setHost(server.url());
        list.getChildAt(0).findViewById(R.id.tv_chatcontent).performLongClick();
        choose("撤回");
        TestServer.await(() -> sent("hello bob") == null && list.getChildCount() == 1
                && list.getChildAt(0).findViewById(R.id.tv_recall) != null);
        assertEquals(app.getString(R.string.send_recall),
                ((TextView) list.getChildAt(0).findViewById(R.id.tv_recall)).getText().toString());
        assertNull(list.getChildAt(0).findViewById(R.id.tv_chatcontent));
    }

    @Test
    public void aTextThatFailedIsSentAgainFromItsMark() throws Exception {
        ChatActivity chat = openChatWithBob();
        RecyclerView list = list(chat);
        HostManager.setHost(base() + "gone/");   // a server that answers HTTP 404
        // The send fails: the row shows its failure mark, the server has no such message, and a
        // toast reports the failure.
        type(chat, "are you there");
        TestServer.await(() -> list.getChildCount() == 1
                && list.getChildAt(0).findViewById(R.id.imv_send_fail).getVisibility() == View.VISIBLE);
        assertNull(sent("are you there"));
        assertEquals("消息发送失败，请检查网络", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        HostManager.setHost(server.url());
        // Tapping the failure mark sends the same message again. The list must still hold a single
        // row once the server has it and the mark hides, so the resend reuses that row.
        list.getChildAt(0).findViewById(R.id.imv_send_fail).performClick();
        TestServer.await(() -> sent("are you there") != null && list.getChildCount() == 1
                && list.getChildAt(0).findViewById(R.id.imv_send_fail).getVisibility() == View.GONE);
    }

    @Test
    public void aKeywordOfAKeywordReplyIsSentAsAText() throws Exception {
        ChatActivity chat = openChatWithBob();
        RecyclerView list = list(chat);
        // Bob's empty text carries ext showType 300, whose showData is a JSON array of two titles.
        // The row lists them as keywords, and the second is shown as "1.营业时间".
        bobSends("", "{\"showType\":300,\"showData\":\"[{\\\"title\\\":\\\"猜你想问\\\"},{\\\"title\\\":\\\"营业时间\\\"}]\"}");
        TestServer.await(() -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.rlv_keyword_list) != null
                && ((RecyclerView) list.getChildAt(0).findViewById(R.id.rlv_keyword_list)).getChildCount() == 2);
        RecyclerView keywords = list.getChildAt(0).findViewById(R.id.rlv_keyword_list);
        assertEquals("1.营业时间", ((TextView) keywords.getChildAt(1).findViewById(R.id.textview)).getText().toString());
        // Tapping a keyword sends its title alone as alice's text to bob.
        keywords.getChildAt(1).performClick();
        TestServer.await(() -> sent("营业时间") != null);
    }

    @Test
    public void aQuotedRowGoesWithTheNextTextAndADeletedRowGoes() throws Exception {
        ChatActivity chat = openChatWithBob();
        RecyclerView list = list(chat);
        bobSends("hi alice", "{}");
        TestServer.await(() -> list.getChildCount() == 1 && row(list, 0).equals("hi alice"));
        list.getChildAt(0).findViewById(R.id.tv_chatcontent).performLongClick();
        // The quote entry fills the quote bar with the sender's name, a full-width colon and the
        // text. The next send carries the quoted message in ext.reference_message and shows a
        // reference block on the new row. The quote bar then hides.
        choose("引用");
        assertEquals("bob：hi alice", ((TextView) chat.findViewById(R.id.tv_chat_quote)).getText().toString());
        type(chat, "hi bob");
        TestServer.await(() -> sent("hi bob") != null && list.getChildCount() == 2
                && list.getChildAt(1).findViewById(R.id.fl_chat_reference).getVisibility() == View.VISIBLE);
        assertEquals("hi alice", com.alibaba.fastjson.JSON.parseObject(sent("hi bob").getJSONObject("ext")
                .getString("reference_message")).getString("content"));
        assertEquals(View.GONE, chat.findViewById(R.id.tv_chat_quote).getVisibility());

        list.getChildAt(0).findViewById(R.id.tv_chatcontent).performLongClick();
        // Deleting bob's row removes it from the list, so alice's reply moves to position 0.
        choose("删除");
        TestServer.await(() -> list.getChildCount() == 1 && row(list, 0).equals("hi bob"));
    }

    @Test
    public void aRedPacketPaidFromTheChatShowsAsItsSentRow() {
        ChatActivity chat = openChatWithBob();
        chat.findViewById(R.id.btn_chat_red_packet).performClick();
        // The red packet button starts the packet form. The form carries a SendPacketEntity aimed
        // at the chat with bob: target type chat, target id 2, his name.
        Intent form = shadowOf(chat).getNextStartedActivity();
        SendPacketEntity packet = (SendPacketEntity) form.getSerializableExtra("red_packet_entity");
        assertEquals(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT, packet.getTargetType());
        assertEquals(2, packet.getTargetId());
        assertEquals("bob", packet.getToUserName());
        SendRedPacketActivity send = LoginTestSupport.open(SendRedPacketActivity.class, form);
        TestServer.await(() -> send.findViewById(R.id.et_amount) != null);
        ((EditText) send.findViewById(R.id.et_amount)).setText("1");
        send.findViewById(R.id.btn_submit).performClick();
        Intent[] order = new Intent[1];
        // The one-element array lets the lambda keep the intent it took. getNextStartedActivity
        // removes it, so it could not be read again after the wait.
        TestServer.await(() -> (order[0] = shadowOf(send).getNextStartedActivity()) != null);
        // PayClient answers paid before the pay screen's button is pressed, so the order counts as
        // paid.
        PayClient.setAnswerForTest(PayClient.PAID);
        LoginTestSupport.open(PayActivity.class, order[0]).findViewById(R.id.btn_pay).performClick();
        RecyclerView list = list(chat);
        // The paid packet shows in the chat as a sent row with its status text. The message alice
        // sent refers, by red_packet_id, to the last row added to red_packets.
        TestServer.await(() -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.row_sent_pic) != null);
        assertEquals("查看红包", ((TextView) list.getChildAt(0).findViewById(R.id.tv_status)).getText().toString());
        // bob takes the row of the packet made
        java.util.List<JSONObject> made = server.state().table("red_packets");
        assertEquals(made.get(made.size() - 1).getIntValue("id"),
                sent("[红包]恭喜发财，大吉大利").getJSONObject("ext").getJSONObject("red_packet").getIntValue("red_packet_id"));
    }

    @Test
    public void aChatReturnedToFromAnotherChatSendsItsRedPacketToItsOwnUser() {
        Activity host = Robolectric.buildActivity(PayMakeFriendsActivity.class).setup().get();
        JumpUtils.openUrl(host, "pelmevex://chat?uid=2&nickname=bob");
        org.robolectric.android.controller.ActivityController<ChatActivity> bob =
                Robolectric.buildActivity(ChatActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        TestServer.await(() -> list(bob.get()).getAdapter() != null);
        bob.pause().stop();
        Robolectric.buildActivity(ChatActivity.class, new Intent(app, ChatActivity.class).putExtra("uid", "3")
                .putExtra("nickname", "carol")).setup().pause().stop().destroy();
        bob.restart().resume();
        bob.get().findViewById(R.id.btn_chat_red_packet).performClick();
        SendPacketEntity packet = (SendPacketEntity) shadowOf(bob.get()).getNextStartedActivity().getSerializableExtra("red_packet_entity");
        bob.pause().stop().destroy();
        assertEquals(2, packet.getTargetId());
    }

    @Test
    public void aGroupsChatShowsAMembersTextAndSendsToTheGroup() throws Exception {
        // As joining a group opens its chat (JoinGroupUtils).
        Intent group = new Intent(app, ChatActivity.class).putExtra("uid", "g3").putExtra("nickname", "Photo walks")
                .putExtra("chatType", "group");
        // A group chat is opened directly with chatType group and uid g3. bob posts to g3 with
        // chat_type 2, and the received row names him.
        ChatActivity chat = LoginTestSupport.open(ChatActivity.class, group);
        RecyclerView list = list(chat);
        bobSends("g3", 2, "hi walkers", "{}");
        TestServer.await(() -> list.getChildCount() == 1 && row(list, 0).equals("hi walkers"));
        assertEquals("bob", ((TextView) list.getChildAt(0).findViewById(R.id.tv_receive_name)).getText().toString());
        type(chat, "hi bob");
        // Alice's reply must reach g3 with chat_type 2, the group's type.
        TestServer.await(() -> sent("g3", "hi bob") != null && list.getChildCount() == 2);
        assertEquals(2, sent("g3", "hi bob").getIntValue("chat_type"));
    }

    @Test
    public void aReceivedVoiceShowsItsLengthAndPlaysOnceTapped() throws Exception {
        // Every media source reports a 1000 ms length and no preparation delay to
        // ShadowMediaPlayer, so playback can start and end on the looper's clock.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ChatActivity chat = openChatWithBob();
        RecyclerView list = list(chat);
        // bob uploads three bytes under the name v.amr as base64. The URL from the answer's data
        // is then sent as a type 3 message with length 3.
        okhttp3.Response upload = new OkHttpClient().newCall(new Request.Builder().url(base() + "im/upload")
                .header("authorization", "Bearer " + bobsToken()).post(new FormBody.Builder().add("name", "v.amr")
                        .add("data", java.util.Base64.getEncoder().encodeToString(new byte[]{1, 2, 3})).build()).build()).execute();
        String url = JSONObject.parseObject(upload.body().string()).getJSONObject("data").getString("url");
        upload.close();
        bobSends("im_1", 1, 3, "{\"url\":\"" + url + "\",\"length\":3}", "{}");
        // The row shows the voice's length once its file is loaded (stored as loaded, no progress), not listened yet.
        TestServer.await(() -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.tv_length) != null
                && ((QfVoiceMessageContent) ConversationManager.INSTANCE.getConversation("im_2", 1).getMessageList().get(0)
                .getContentObject()).getDownload_status() == QfVoiceMessageContent.DOWNLOADED
                && list.getChildAt(0).findViewById(R.id.pb_sending).getVisibility() == View.GONE);
        // A length of 3 shows as 3", and the unread dot stays visible until the voice is played.
        assertEquals("3\"", ((TextView) list.getChildAt(0).findViewById(R.id.tv_length)).getText().toString());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.iv_unread_voice).getVisibility());

        // Tapping plays the voice. The test takes a non-null getChatName as playback running, and
        // then the dot hides and the stored message is marked listened.
        list.getChildAt(0).findViewById(R.id.ll_voice).performClick();
        ChatActivityAdapter adapter = (ChatActivityAdapter) list.getAdapter();
        TestServer.await(() -> adapter.getChatName() != null);
        assertEquals(View.INVISIBLE, list.getChildAt(0).findViewById(R.id.iv_unread_voice).getVisibility());
        QfMessage stored = ConversationManager.INSTANCE.getConversation("im_2", 1).getMessageList().get(0);
        assertEquals(true, ((QfVoiceMessageContent) stored.getContentObject()).getListened());
        // Two seconds of looper time outlast the 1000 ms clip, after which getChatName must be
        // null again.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertNull(adapter.getChatName());
    }

    /** An ext with showType and its showData (json text). */
    private static String push(int showType, Object showData) {
        // showData is stored as a JSON string inside ext, not as a nested object, as the keyword
        // test's hand-written ext also has it.
        JSONObject ext = new JSONObject();
        ext.put("showType", showType);
        ext.put("showData", com.alibaba.fastjson.JSON.toJSONString(showData));
        return ext.toJSONString();
    }

    private static JSONObject entry(Object... pairs) {
        // The ordered JSONObject keeps keys in the order given. Arguments are read two at a time
        // as a key and then its value.
        JSONObject entry = new JSONObject(true);
        for (int i = 0; i < pairs.length; i += 2) {
            entry.put((String) pairs[i], pairs[i + 1]);
        }
        return entry;
    }

    @Test
    public void serviceTemplateAndArticlePushesShowTheirLinesAndArticles() throws Exception {
        ChatActivity chat = openChatWithBob();
        RecyclerView list = list(chat);
        // showType 101 is a service template with a title, date, content, link and a list of
        // key/value lines, here one whose value is A17.
        bobSends("", push(101, entry("title", "Order shipped", "date", "12-15", "content", "On its way",
                "url", "pelmevex://thread?tid=1", "setting", java.util.Arrays.asList(entry("key", "No.", "value", "A17")))));
        TestServer.await(() -> list.getChildCount() == 1);
        View template = list.getChildAt(0);
        assertEquals("Order shipped", ((TextView) template.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView lines = template.findViewById(R.id.recyclerView);
        TestServer.await(() -> lines.getChildCount() == 1);
        assertEquals("A17", ((TextView) lines.getChildAt(0).findViewById(R.id.tv_value)).getText().toString());

        // showType 201 lists articles: the first fills the top block and the other two fill the
        // inner list. Tapping the last opens the thread with tid 3 from its direct link.
        bobSends("", push(201, java.util.Arrays.asList(entry("id", 1, "title", "Top story", "direct", "pelmevex://thread?tid=1"),
                entry("id", 2, "title", "Second story", "direct", "pelmevex://thread?tid=2"),
                entry("id", 3, "title", "Third story", "direct", "pelmevex://thread?tid=3"))));
        TestServer.await(() -> list.getChildCount() == 2);
        View mixed = list.getChildAt(1);
        assertEquals("Top story", ((TextView) mixed.findViewById(R.id.tv_top_inner_title)).getText().toString());
        RecyclerView articles = mixed.findViewById(R.id.recyclerView);
        TestServer.await(() -> articles.getChildCount() == 2);
        assertEquals("Third story", ((TextView) articles.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());
        articles.getChildAt(1).performClick();
        Intent thread = shadowOf(chat).getNextStartedActivity();
        assertEquals("3", thread.getStringExtra("tid"));
    }

    @Test
    public void aReceivedPictureLocationAndVideoShowAsTheirRows() throws Exception {
        ChatActivity chat = openChatWithBob();
        RecyclerView list = list(chat);
        // Three messages of types 2, 5 and 4: a 400 by 100 picture, a location and a 75-second
        // video.
        bobSends("im_1", 1, 2, "{\"url\":\"" + base() + "im/file/p.png\",\"width\":400,\"height\":100}", "{}");
        bobSends("im_1", 1, 5, "{\"address\":\"West Lake\",\"lat\":30.25,\"lng\":120.15}", "{}");
        bobSends("im_1", 1, 4, "{\"url\":\"" + base() + "im/file/v.mp4\",\"length\":75,\"size\":2048}", "{}");
        TestServer.await(() -> list.getChildCount() == 3);
        // A wide picture is as wide as the bubble allows (1.094 x 145dp) and a quarter as high, at least 0.44 x 145dp.
        View picture = list.getChildAt(0).findViewById(R.id.iv_receive_Picture);
        float dp = app.getResources().getDisplayMetrics().density;
        // For this 4:1 picture the height is the width divided by 2.5. At density 1, for example,
        // the width is (int) 158.63 = 158 and the height is (int) 63.45 = 63.
        assertEquals((int) (1.094f * 145 * dp), picture.getLayoutParams().width);
        assertEquals((int) (1.094f * 145 * dp / 2.5f), picture.getLayoutParams().height);
        assertEquals("West Lake", ((TextView) list.getChildAt(1).findViewById(R.id.tv_location)).getText().toString());
        // 75 seconds shows as 01:15.
        assertEquals("01:15", ((TextView) list.getChildAt(2).findViewById(R.id.chatting_length_iv)).getText().toString());
        // A single chat names no sender.
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.tv_receive_name).getVisibility());
    }
}
