/*
 * Tests what chat rows hand their taps to, against a stub server: opening a red packet from a chat
 * row or directly, and the copy selection behind text rows. The red packet test signs alice in,
 * opens her chat with bob through the app's URL routing, takes bob's seeded packet, and checks the
 * toast, the details screen, the balance and the claim table. It then checks that a repeat open
 * and another user's open take nothing more. A ServiceDetailActivity built in setUp serves as the
 * host that starts screens from URLs and from packet opens.
 */
package com.pelmevex.app74590.chat;

import static com.pelmevex.app74590.tools.TestServer.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app74590.activity.login.LoginTestSupport;
import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.Chat.ChatActivity;
import com.pelmevex.app74590.activity.Chat.ServiceDetailActivity;
import com.pelmevex.app74590.activity.redpacket.RedPacketDetailsActivity;
import com.pelmevex.app74590.entity.packet.SendPacketEntity;
import com.pelmevex.app74590.tools.TestServer;
import com.pelmevex.app74590.util.JumpUtils;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.qianfanyun.base.entity.chat.ChatRedPacketEntity;
import com.qianfanyun.base.util.RedPacketUtil;
import com.qianfanyun.base.wedgit.freecopy.FreeCopy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import id.UserSession;
import imhelper.ImConnector;
import stubserver.StubServer;

/** What the chat rows hand on to: opening a red packet, the text rows' copy selection. */
@RunWith(RobolectricTestRunner.class)
public class ChatRowHelpersTest {
    private StubServer server;
    /**
     * The host activity for URL jumps and direct packet opens; tests check what it starts through
     * its shadow.
     */
    private ServiceDetailActivity screen;

    @Before
    public void setUp() {
        server = TestServer.start();
        screen = Robolectric.buildActivity(ServiceDetailActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // A chat screen left open would still hear the IM client (a singleton) in the next test.
        LoginTestSupport.closeAll();
        ImConnector.INSTANCE.disconnect();
        UserSession.getInstance().clear();
        TestServer.stop();
    }

    /**
     * A packet to open directly by pid, marked as a chat packet from bob.
     */
    private ChatRedPacketEntity packet(int pid) {
        ChatRedPacketEntity entity = new ChatRedPacketEntity();
        entity.setPid(pid);
        entity.setUserName("bob");
        entity.setTargetType(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT);
        return entity;
    }

    /**
     * Balance is an integer in hundredths, so taking 1.88 adds 188.
     */
    private int balance(int uid) {
        return server.state().find("users", "uid", uid).getIntValue("balance");
    }

    /**
     * Opens the packet dialog and presses its open button.
     */
    private void openAndTapOpen(ChatRedPacketEntity entity) {
        RedPacketUtil.openRedPacket(entity);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
    }

    /**
     * Bob's seeded chat message (chat.json) carries his packet 2 (1.88, to Alice): its row opens it, Alice takes it
     * whole, once, its details show and its open chat's row shows it taken at once; Carol may not take it.
     */
    @Test
    public void aPacketRowIsTakenWholeOnceByItsReceiverOnly() throws Exception {
        ((MyApplication) RuntimeEnvironment.getApplication()).initImChat();
        // Initialises the IM layer and puts alice (uid 1, IM id im_1) into the session before her
        // chat with bob opens.
        UserDataEntity alice = new UserDataEntity();
        alice.setUser_id(1);
        alice.setIm_id("im_1");
        alice.setToken(server.state().login(server.state().find("users", "uid", 1)));
        UserSession.getInstance().updateUserData(alice);
        int before;
        // Reads the starting balance while holding the server state's monitor, so it doesn't
        // interleave with code that locks the same object.
        synchronized (server.state()) {
            before = balance(1);
        }
        ChatActivity chat = openChatWithBob();
        RecyclerView list = chat.findViewById(R.id.rv_chat);
        // The chat fills asynchronously; the test waits for the single seeded row to show its red
        // packet image.
        TestServer.await(() -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.row_rec_pic) != null);
        list.getChildAt(0).findViewById(R.id.row_rec_pic).performClick();
        assertEquals("bob的红包\n恭喜发财", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content)).getText().toString());
        // Pressing open claims the packet on the server, starts RedPacketDetailsActivity with pid
        // 2, toasts the amount and raises alice's balance by exactly 188.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        TestServer.await(() -> shadowOf(chat).peekNextStartedActivity() != null);
        Intent details = shadowOf(chat).getNextStartedActivity();
        assertEquals(RedPacketDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(2, details.getIntExtra("pid", 0));
        assertEquals("领取了1.88元", ShadowToast.getTextOfLatestToast());
        assertTrue(TestServer.check(() -> balance(1) == before + 188));

        // The open chat's row must switch to its taken status without reopening the chat.
        TestServer.await(() -> "已领取".equals(((TextView) list.getChildAt(0).findViewById(R.id.tv_status)).getText().toString()));
        // A second open of packet 2 still reaches the details screen, but the balance and the
        // single claim row stay unchanged.
        openAndTapOpen(packet(2));
        TestServer.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertTrue(TestServer.check(() -> balance(1) == before + 188
                && server.state().table("red_packet_claims").size() == 1));

        // After switching to uid 3 (carol), the same open gets the not-yours toast instead.
        signIn(3);
        openAndTapOpen(packet(2));
        TestServer.await(() -> "这个红包不是发给你的".equals(ShadowToast.getTextOfLatestToast()));
    }

    private ChatActivity openChatWithBob() {
        // Routes a chat URL for bob through JumpUtils from the host, then launches whatever
        // activity it queued. The helper returns once the list has an adapter, so callers can wait
        // on its rows.
        JumpUtils.openUrl(screen, "pelmevex://chat?uid=2&nickname=bob");
        ChatActivity chat = LoginTestSupport.open(ChatActivity.class, shadowOf(screen).getNextStartedActivity());
        TestServer.await(() -> ((RecyclerView) chat.findViewById(R.id.rv_chat)).getAdapter() != null);
        return chat;
    }

    /** A long press selects the text and hands it to the row's menu; a tap on it lets it go. */
    @Test
    public void aLongPressSelectsTheTextForTheMenuAndATapResetsIt() {
        TextView text = new TextView(screen);
        text.setText("hello", TextView.BufferType.SPANNABLE);
        List<String> heard = new ArrayList<>();
        // A custom selection colour with select-all off; the callback records each event it hears.
        new FreeCopy.Builder(text).setSelectColor(0x66FF0000).setSelectAll(false).build().setCallback(new FreeCopy.Callback() {
            public void onShowCustomPop() { heard.add("menu"); }
            public void onDismissCustomPop() { heard.add("menu gone"); }
            public void onClickUrl(String url) { heard.add("url " + url); }
            public void onCopy(String content) { heard.add("copy " + content); }
            public void onSelectAllShowCustomPop() { heard.add("all"); }
            public void onLongClick(View v, FreeCopy freeCopy) { heard.add("long"); }
            public void onScrolling() { heard.add("scroll"); }
            public void onReset() { heard.add("reset"); }
            public void onClick(View v, String url) { heard.add("click"); }
            public void onDismiss() { heard.add("gone"); }
        });
        // A long press marks the selection with exactly one background span.
        text.performLongClick();
        Spanned shown = (Spanned) text.getText();
        assertEquals(1, shown.getSpans(0, shown.length(), BackgroundColorSpan.class).length);
        text.performClick();
        text.performClick();
        // The two taps and the long press together yield exactly this sequence, and no dismiss
        // events. The selection span is gone afterwards.
        assertEquals("[long, copy hello, menu, reset, click]", heard.toString());
        assertEquals(0, shown.getSpans(0, shown.length(), BackgroundColorSpan.class).length);
    }
}
