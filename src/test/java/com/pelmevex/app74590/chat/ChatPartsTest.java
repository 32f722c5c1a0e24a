/*
 * Tests separate pieces of the chat area under Robolectric, most of them against a stub server.
 * The tests cover: the incoming-call broadcast starting the voice call screen; the group list
 * adapter's join, full and signed-out states; keyword-reply numbering, colouring and taps; map
 * search keyword highlighting; the text display dialog's emoji and tap-to-close; and persistence
 * of the old IM settings. Adapters are tried outside their real screens by placing them in a bare
 * activity and laying the list out by hand, so view holders exist to inspect and click.
 */
package com.pelmevex.app74590.chat;

import static com.pelmevex.app74590.tools.TestServer.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.Chat.ChatActivity;
import com.pelmevex.app74590.activity.Chat.VoiceCallActivity;
import com.pelmevex.app74590.activity.Chat.adapter.GroupsAdapter;
import com.pelmevex.app74590.activity.Chat.adapter.KeyWordReplyAdapter;
import com.pelmevex.app74590.activity.Chat.adapter.MapSeachAdapter;
import com.pelmevex.app74590.activity.LoginActivity;
import com.pelmevex.app74590.easemob.EaseHXSDKModel;
import com.pelmevex.app74590.entity.chat.GroupsEntity;
import com.pelmevex.app74590.tools.TestServer;
import com.pelmevex.app74590.wedgit.dialog.DisplayTextDialog;
import com.qianfanyun.base.entity.PoisEntity;
import com.qianfanyun.base.entity.chat.KeyWordReplyEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import id.UserSession;
import stubserver.StubServer;

/** The chat area's parts: the old IM's incoming call, joining a group, keyword replies, map search rows, the text display. */
@RunWith(RobolectricTestRunner.class)
public class ChatPartsTest {
    private StubServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        // The session is a singleton, so it is cleared here or a signed-in user would leak into
        // the next test.
        UserSession.getInstance().clear();
        TestServer.stop();
    }


    private static Intent call(String from) {
        // Builds a broadcast aimed at the app's own package, carrying the caller's uid as "from"
        // and a voice call type.
        return new Intent("com.pelmevex.app74590.action.INCOMING_CALL").setPackage("com.pelmevex.app74590")
                .putExtra("from", from).putExtra("type", "voice");
    }

    @Test
    public void incomingCallOpensTheVoiceCallWithTheCallersName() {
        // Signed in as uid 1, a call from uid 2 is expected to resolve to bob's nickname and start
        // the call screen as an incoming call.
        signIn(1);
        app.sendBroadcast(call("2"));
        // The receiver's work completes asynchronously, so the test peeks until an activity is
        // queued before taking it.
        TestServer.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(VoiceCallActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("bob", started.getStringExtra("nickname"));
        assertTrue(started.getBooleanExtra("isComingCall", false));
    }

    @Test
    public void incomingCallFromAnUnknownUserOrWhileSignedOutOpensNothing() throws Exception {
        // The first call comes while signed out. The second, after signing in, comes from uid 99,
        // which the server doesn't resolve to a user.
        app.sendBroadcast(call("2"));
        shadowOf(Looper.getMainLooper()).idle();
        signIn(1);
        app.sendBroadcast(call("99"));
        shadowOf(Looper.getMainLooper()).idle();
        // Both broadcasts may do background work, so the test sleeps and drains the looper again
        // before asserting that neither started anything.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * Builds one group row; isMax is the flag the adapter reads to treat the group as full.
     */
    private static GroupsEntity.GroupsList.GroupsData group(int gid, String imId, int isMax) {
        GroupsEntity.GroupsList.GroupsData data = new GroupsEntity.GroupsList.GroupsData();
        data.setGid(gid);
        data.setName("group " + gid);
        data.setCover("");
        data.setIm_group_id(imId);
        data.setIs_max(isMax);
        return data;
    }

    /**
     * Puts the list in a bare activity and measures and lays it out by hand. Without that layout
     * pass, findViewHolderForAdapterPosition would return null.
     */
    private RecyclerView list(AppCompatActivity host, RecyclerView.Adapter<?> adapter) {
        RecyclerView recycler = new RecyclerView(host);
        recycler.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(host));
        recycler.setAdapter(adapter);
        host.setContentView(recycler, new FrameLayout.LayoutParams(1080, 1920));
        recycler.measure(1080, 1920);
        recycler.layout(0, 0, 1080, 1920);
        return recycler;
    }

    @Test
    public void joiningAGroupOpensItsChatAndAFullGroupDisablesTheButton() {
        // Signed in as uid 3. Joining group 1 must open its chat under its IM group id and leave 2
        // member rows for gid 1 on the server.
        signIn(3);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        GroupsAdapter adapter = new GroupsAdapter(host, new Handler(Looper.getMainLooper()));
        adapter.setData(Arrays.asList(group(1, "g1", 0), group(3, "g3", 0)));
        RecyclerView recycler = list(host, adapter);

        GroupsAdapter.MyViewHolder first = (GroupsAdapter.MyViewHolder) recycler.findViewHolderForAdapterPosition(0);
        first.joinButton.performClick();
        TestServer.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("g1", chat.getStringExtra("uid"));
        assertEquals(2, server.state().where("chat_group_members", "gid", 1).size());

        GroupsAdapter.MyViewHolder second = (GroupsAdapter.MyViewHolder) recycler.findViewHolderForAdapterPosition(1);
        // Group 3 is not flagged full locally, so the server's refusal has to disable the button
        // and show a toast, with no chat started.
        second.joinButton.performClick();
        TestServer.await(() -> !second.joinButton.isEnabled());
        assertEquals("啊哦~你来晚了一步，看看别的群吧！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aFullGroupShowsFullAndASignedOutTapGoesToLogin() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        GroupsAdapter adapter = new GroupsAdapter(host, new Handler(Looper.getMainLooper()));
        adapter.setData(Arrays.asList(group(1, "g1", 0), group(2, "g2", 1)));
        RecyclerView recycler = list(host, adapter);
        // Two groups give three items, so the adapter has one row beyond its data. Position 1 is
        // group 2, flagged full, and shows its full label with the button disabled.
        assertEquals(3, adapter.getItemCount());
        GroupsAdapter.MyViewHolder full = (GroupsAdapter.MyViewHolder) recycler.findViewHolderForAdapterPosition(1);
        assertFalse(full.joinButton.isEnabled());
        assertEquals(android.view.View.VISIBLE, full.fillText.getVisibility());

        ((GroupsAdapter.MyViewHolder) recycler.findViewHolderForAdapterPosition(0)).joinButton.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void keywordRepliesNumberTheirRowsAndOnlyThoseAfterTheTitleAnswerATap() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        KeyWordReplyAdapter adapter = new KeyWordReplyAdapter(host);
        List<String> tapped = new ArrayList<>();
        adapter.setClickListener(tapped::add);
        List<KeyWordReplyEntity> words = new ArrayList<>();
        // Colours parse with or without a leading '#': "FF0000" becomes red and "#00FF00" green.
        // The title's empty colour is left unchecked.
        for (String[] w : new String[][]{{"Ask us", ""}, {"Hours", "FF0000"}, {"Price", "#00FF00"}}) {
            KeyWordReplyEntity e = new KeyWordReplyEntity();
            e.setTitle(w[0]);
            e.setColor(w[1]);
            words.add(e);
        }
        adapter.setItems(words);
        RecyclerView recycler = list(host, adapter);
        TextView title = ((KeyWordReplyAdapter.KeyWordViewHolder) recycler.findViewHolderForAdapterPosition(0)).textView;
        TextView hours = ((KeyWordReplyAdapter.KeyWordViewHolder) recycler.findViewHolderForAdapterPosition(1)).textView;
        TextView price = ((KeyWordReplyAdapter.KeyWordViewHolder) recycler.findViewHolderForAdapterPosition(2)).textView;
        assertEquals("Ask us", title.getText().toString());
        assertEquals("1.Hours", hours.getText().toString());
        assertEquals(Color.RED, hours.getCurrentTextColor());
        assertEquals(Color.GREEN, price.getCurrentTextColor());
        title.performClick();
        hours.performClick();
        assertEquals(Arrays.asList("Hours"), tapped);
    }

    @Test
    public void mapSearchRowsColourEachMatchOfTheKeyword() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MapSeachAdapter adapter = new MapSeachAdapter(host);
        PoisEntity poi = new PoisEntity();
        poi.setName("Park Park");
        poi.setAddr("aaa");
        adapter.addPois(Arrays.asList(poi), "Park");
        RecyclerView recycler = list(host, adapter);
        MapSeachAdapter.BaiduMapViewHolder row = (MapSeachAdapter.BaiduMapViewHolder) recycler.findViewHolderForAdapterPosition(0);
        Spanned name = (Spanned) ((TextView) row.itemView.findViewById(R.id.poi_info)).getText();
        assertEquals(2, name.getSpans(0, name.length(), ForegroundColorSpan.class).length);
        // The keyword field is public and is set directly to try a second keyword on the same
        // row's address view.
        adapter.keyword = "aa";
        adapter.highlightKeyword("aaa", (TextView) row.itemView.findViewById(R.id.poi_location));
        Spanned addr = (Spanned) ((TextView) row.itemView.findViewById(R.id.poi_location)).getText();
        assertEquals(1, addr.getSpans(0, addr.length(), ForegroundColorSpan.class).length);
    }

    @Test
    public void displayTextShowsEmojiAndClosesOnATap() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DisplayTextDialog dialog = new DisplayTextDialog();
        dialog.setContent("hi [微笑]");
        dialog.show(host.getSupportFragmentManager(), "text");
        shadowOf(Looper.getMainLooper()).idle();
        Spanned text = (Spanned) dialog.contentText.getText();
        assertEquals(1, text.getSpans(0, text.length(), ImageSpan.class).length);
        dialog.contentText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
    }

    @Test
    public void oldImSettingsDefaultOnAndKeepWhatIsSet() {
        EaseHXSDKModel model = new EaseHXSDKModel(app);
        assertTrue(model.isPlayToneOn());
        model.setVibrateOn(false);
        assertFalse(new EaseHXSDKModel(app).isVibrateOn());
        assertNotNull(model.getContacts());
    }
}
