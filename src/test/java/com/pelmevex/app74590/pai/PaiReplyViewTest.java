/*
 * Exercises the reply panel as a fragment shown in a bare FragmentActivity, against the stub
 * server. Each test builds item 2 with one reply by hand and opens the panel with a reply index: 0
 * answers that reply, while -1 or the overload without an index answers the item. The panel is
 * handed an empty adapter whose change notifications are counted, so a test can tell whether the
 * list was refreshed. Assertions cover the stored row, the item object updated in place and the
 * panel dismissing itself.
 */
package com.pelmevex.app74590.pai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.entity.infoflowmodule.InfoFlowPaiEntity;
import com.pelmevex.app74590.tools.TestServer;
import com.pelmevex.app74590.wedgit.PaiReplyView;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import id.UserSession;
import stubserver.StubServer;

/** The reply panel: a reply to an item or to one of its replies is stored and shown first; signed out nothing is added. */
@RunWith(RobolectricTestRunner.class)
public class PaiReplyViewTest {
    private StubServer server;
    private int notified;
    /**
     * Adapter with no rows that is never asked to create views. Only its onChanged notifications
     * matter, and they are counted in notified.
     */
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> list = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull android.view.ViewGroup parent, int viewType) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return 0;
        }
    };

    @Before
    public void setUp() {
        com.wangjing.utilslibrary.AppUtils.init(RuntimeEnvironment.getApplication());
        server = TestServer.start();
        // The observer is registered per test on that test's own adapter, so notified always
        // starts at 0.
        list.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notified++;
            }
        });
    }

    @After
    public void tearDown() {
        UserSession.getInstance().clear();
        TestServer.stop();
    }

    /**
     * Signs in a seeded user: reads the user row by uid, takes a token from the server state's
     * login for that row, and stores the user in the session. The uid must exist in the users
     * table.
     */
    private void signIn(int uid) {
        JSONObject row = server.state().find("users", "uid", uid);
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(uid);
        user.setUsername(row.getString("username"));
        user.setToken(server.state().login(row));
        UserSession.getInstance().updateUserData(user);
    }

    /** Item 2 with alice's reply (id 1) under it, as the feed shows it. */
    private static InfoFlowPaiEntity item() {
        // id 2 and reply_num 1 describe the seeded item, and reply 1 is the one a reply index of 0
        // points at.
        InfoFlowPaiEntity pai = new InfoFlowPaiEntity();
        pai.id = 2;
        pai.reply_num = 1;
        pai.replies = new ArrayList<>();
        InfoFlowPaiEntity.Reply reply = new InfoFlowPaiEntity.Reply();
        reply.setId(1);
        reply.setNickname("alice");
        pai.replies.add(reply);
        return pai;
    }

    private PaiReplyView open(InfoFlowPaiEntity pai, int replyIndex) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PaiReplyView panel = new PaiReplyView();
        // Passes the item, the index, a null and the counting adapter. Idling the looper then
        // commits the fragment so that getView() is no longer null.
        panel.show(activity.getSupportFragmentManager(), pai, replyIndex, null, list);
        shadowOf(Looper.getMainLooper()).idle();
        return panel;
    }

    @Test
    public void replyToAReplyIsStoredAndShownFirst() {
        signIn(3);
        InfoFlowPaiEntity pai = item();
        PaiReplyView panel = open(pai, 0);
        View root = panel.getView();
        View send = root.findViewById(R.id.btn_send);
        // Send is disabled while the input is empty and becomes enabled once text is typed.
        assertFalse(send.isEnabled());
        ((EditText) root.findViewById(R.id.et_input)).setText("Agreed ");
        assertTrue(send.isEnabled());
        // The trailing space of "Agreed " does not reach the server: the row is found by the
        // content "Agreed".
        send.performClick();
        // reply_num is raised from 1 to 2 on the item object itself once the server accepts the
        // reply, which makes it the wait condition.
        TestServer.await(() -> pai.getReply_num() == 2);

        // The stored row records author 3, item sid 2 and reply_id 1. Locally, the new reply is
        // inserted at index 0, naming carol as author and alice as the user answered.
        JSONObject stored = server.state().find("pai_replies", "content", "Agreed");
        assertEquals(3, stored.getIntValue("user_id"));
        assertEquals(2, stored.getIntValue("sid"));
        assertEquals(1, stored.getIntValue("reply_id"));
        assertEquals("Agreed", pai.getReplies().get(0).content);
        assertEquals("carol", pai.getReplies().get(0).nickname);
        assertEquals("alice", pai.getReplies().get(0).reply_nickname);
        // The adapter is notified exactly once, and the panel removes itself after sending.
        assertEquals(1, notified);
        assertFalse(panel.isAdded());
    }

    @Test
    public void theSamePanelShownAgainForTheItemAfterACancelledReplyToAReplyRepliesToTheItem() {
        signIn(3);
        InfoFlowPaiEntity pai = item();
        // Shown for reply 0, dismissed, then shown again on the same instance without an index.
        // The send goes to the item: reply_id is 0 and the new reply names nobody as answered.
        PaiReplyView panel = open(pai, 0);
        FragmentActivity activity = panel.requireActivity();
        panel.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        panel.show(activity.getSupportFragmentManager(), pai, null, list);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) panel.getView().findViewById(R.id.et_input)).setText("To the item");
        panel.getView().findViewById(R.id.btn_send).performClick();
        TestServer.await(() -> pai.getReply_num() == 2);
        assertEquals(0, server.state().find("pai_replies", "content", "To the item").getIntValue("reply_id"));
        assertEquals(null, pai.getReplies().get(0).reply_nickname);
    }

    @Test
    public void signedOutTheReplyIsRefusedAndNothingIsAdded() {
        InfoFlowPaiEntity pai = item();
        // Signed out, the send fails and the button becomes enabled again, which is what the wait
        // uses. Nothing is added locally, the server keeps its single seeded reply, and the
        // adapter gets no notification.
        PaiReplyView panel = open(pai, -1);
        View root = panel.getView();
        ((EditText) root.findViewById(R.id.et_input)).setText("Hello");
        root.findViewById(R.id.btn_send).performClick();
        TestServer.await(() -> root.findViewById(R.id.btn_send).isEnabled());
        assertEquals(1, pai.getReplies().size());
        assertEquals(1, server.state().table("pai_replies").size());
        assertEquals(0, notified);
    }

    @Test
    public void theAtPickerListsWhomTheViewerFollowsAndPutsThePickInTheReply() {
        // User 2 follows exactly one user, alice, so the contacts picker lists her alone. Picking
        // her closes the picker and puts "@alice " in the input.
        signIn(2);
        PaiReplyView panel = open(item(), -1);
        panel.getView().findViewById(R.id.imv_at).performClick();
        android.content.Intent picker = shadowOf(panel.requireActivity()).getNextStartedActivity();
        com.pelmevex.app74590.activity.My.SelectContactsActivity contacts = Robolectric.buildActivity(
                com.pelmevex.app74590.activity.My.SelectContactsActivity.class, picker).setup().get();
        android.widget.ListView list = contacts.findViewById(R.id.lv_contacts);
        TestServer.await(() -> list.getAdapter().getCount() == 1);
        assertEquals("alice", list.getAdapter().getItem(0));
        list.performItemClick(null, 0, 0);
        assertTrue(contacts.isFinishing());
        assertEquals("@alice ", ((EditText) panel.getView().findViewById(R.id.et_input)).getText().toString());
    }
}
