/*
 * Exercises the dating-related RecyclerView adapters under Robolectric against a stub server that
 * is started before each test and stopped after it. Each test builds an adapter over entities
 * parsed from JSON and mounts it on a PayMakeFriendsActivity host, mostly through show(). It then
 * checks bound text and visibility, and clicks views to check dialogs, started activities,
 * listener callbacks, handler messages or bus events. The tests that greet first sign in as user 1
 * with a token the stub server issues, and tearDown clears that session so no later test inherits
 * it.
 */
package com.pelmevex.app74590.person;

import static org.junit.Assert.assertEquals;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.My.PayMakeFriendsActivity;
import com.pelmevex.app74590.activity.My.adapter.PersonWorksModuleAdapter;
import com.pelmevex.app74590.activity.My.adapter.PrivilegesDetailAdapter;
import com.pelmevex.app74590.entity.my.PersonWorksItemEntity;
import com.pelmevex.app74590.activity.adapter.FilterContentAdapter;
import com.pelmevex.app74590.entity.MeetRecordListEntity;
import com.pelmevex.app74590.fragment.adapter.DatingFootprintAdapter;
import com.pelmevex.app74590.fragment.adapter.JiaoyouFragmentAdapter;
import com.pelmevex.app74590.tools.TestServer;
import com.pelmevex.app74590.wedgit.adapter.MeetFilterAdapter;
import com.pelmevex.app74590.wedgit.dialog.PaiHiDialog;
import com.qianfanyun.base.entity.my.MakeFriendsData;
import com.qianfanyun.base.entity.forum.SortData;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import event.PickEvent;
import id.UserSession;
import stubserver.StubServer;

/** The dating lists' adapters in a list: the dating users (greet, open), the VIP privileges, the forum filter. */
@RunWith(RobolectricTestRunner.class)
public class DatingAdaptersTest {
    /**
     * Live stub server for the current test; signIn reads its seeded users table and asks it for a
     * login token.
     */
    private StubServer server;
    /**
     * Every adapter inflates against this activity, and the tests read the dialogs and activities
     * it starts from its shadow.
     */
    private Activity host;

    @Before
    public void setUp() {
        server = TestServer.start();
        // setup() drives the activity through create, start and resume, so setContentView and
        // dialogs work on a live window.
        host = Robolectric.buildActivity(PayMakeFriendsActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // The session is cleared before the server stops, so a token from signIn never carries
        // into the next test.
        UserSession.getInstance().clear();
        TestServer.stop();
    }

    /**
     * Puts the adapter in a vertical list as the host's whole content and blocks until at least
     * one row is laid out, so callers can use getChildAt(0) at once. It waits for the first row
     * only, so tests that need more rows await their own count.
     */
    private RecyclerView show(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        host.setContentView(list);
        TestServer.await(() -> list.getChildCount() > 0);
        return list;
    }

    @Test
    public void datingUsersGreetThroughTheGreetingListAndOpenTheDatingHome() throws Exception {
        signIn();
        JiaoyouFragmentAdapter adapter = new JiaoyouFragmentAdapter(host);
        ModuleItemEntity item = new ModuleItemEntity();
        // Only the item's data map is filled. The test expects the username bound as-is and the
        // info line to include the height text "178CM".
        item.setData(JSON.parseObject("{\"user_id\":\"2\",\"username\":\"bob\",\"age\":\"30岁\",\"height\":\"178CM\",\"job\":\"工程师\",\"hot_tag\":1}"));
        ModuleDataEntity.DataEntity page = new ModuleDataEntity.DataEntity();
        page.setFeed(Collections.singletonList(item));
        adapter.setData(page);
        RecyclerView list = show(adapter);
        assertEquals("bob", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name_item_jiaoyou)).getText().toString());
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.tv_info_item_jiaoyou)).getText().toString().contains("178CM"));
        Thread.sleep(600); // past the double-tap guard
        // The greet icon is expected to open a PaiHiDialog whose ll_hi_list holds three rows while
        // the viewer is signed in.
        list.getChildAt(0).findViewById(R.id.iv_hi_item_jiaoyou).performClick();
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof PaiHiDialog);
        assertEquals(3, ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll_hi_list)).getChildCount());
        // The second pause keeps the double-tap guard from swallowing the row tap that follows the
        // greet tap.
        Thread.sleep(600);
        list.getChildAt(0).performClick();
        // The row click starts the dating home, carrying the user_id string "2" from the item data
        // as an extra.
        assertEquals("2", shadowOf(host).getNextStartedActivity().getStringExtra("user_id"));
    }

    @Test
    public void footprintsShowTheVisitsAndGreetOrAskForMore() throws Exception {
        signIn();
        final List<Integer> messages = new ArrayList<>();
        // This main-looper handler records each message's what, so the adapter's load-more request
        // can be seen without a fragment.
        android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper(), msg -> messages.add(msg.what));
        DatingFootprintAdapter adapter = new DatingFootprintAdapter(host, 1, handler);
        // A single record: carol with no height field, a visit-count text and a last-access text.
        adapter.setData(new ArrayList<>(JSON.parseArray("[{\"user\":{\"data\":{\"user_id\":\"3\",\"username\":\"carol\","
                + "\"gender\":2,\"age\":\"25岁\",\"education\":\"本科\"}},\"times_desc\":\"来访12次\",\"last_access_desc\":\"3天前\"}]",
                MeetRecordListEntity.class)));
        RecyclerView list = show(adapter);
        // The expected line joins times_desc and last_access_desc with " · ".
        assertEquals("来访12次 · 3天前", ((TextView) list.getChildAt(0).findViewById(R.id.num_item_dating_footprint)).getText().toString());
        // The record has no height, so the height view is expected to be GONE.
        assertEquals(android.view.View.GONE, list.getChildAt(0).findViewById(R.id.height_item_dating_footprint).getVisibility());
        // Child 1 is the footer after the one record. Clicking its load-more text must post
        // message 1104 to the handler.
        list.getChildAt(1).findViewById(R.id.tv_footer_loadmore).performClick();
        TestServer.await(() -> messages.contains(1104));
        Thread.sleep(600); // past the double-tap guard
        list.getChildAt(0).findViewById(R.id.tv_option_dating_footprint).performClick();
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof PaiHiDialog);
        Thread.sleep(600);
        list.getChildAt(0).performClick();
        assertEquals("3", shadowOf(host).getNextStartedActivity().getStringExtra("user_id"));
    }

    @Test
    public void worksStripShowsTheCountersAndOpensACellsLink() {
        // Two cells. The first has sub_title "共", num "3" and a direct link. The second has num
        // "0" and mark_show 1.
        PersonWorksItemEntity entity = JSON.parseObject("{\"nums\":[{\"title\":\"作品\",\"sub_title\":\"共\",\"num\":\"3\","
                + "\"direct\":\"pelmevex://contentWorks?uid=1\"},{\"title\":\"相册\",\"num\":\"0\",\"mark_show\":1}]}", PersonWorksItemEntity.class);
        PersonWorksModuleAdapter module = new PersonWorksModuleAdapter(host, entity, new RecyclerView.RecycledViewPool());
        android.widget.FrameLayout parent = new android.widget.FrameLayout(host);
        host.setContentView(parent);
        // The header holder is created and bound by hand at position 0 inside a FrameLayout rather
        // than a RecyclerView. That is why the inner strip rv_item is awaited here instead of
        // going through show().
        PersonWorksModuleAdapter.HeaderViewHolder holder = module.onCreateViewHolder(parent, module.getItemViewType(0));
        parent.addView(holder.itemView);
        module.bindViewHolder(holder, 0, module.getItemViewType(0));
        RecyclerView strip = holder.itemView.findViewById(R.id.rv_item);
        TestServer.await(() -> strip.getChildCount() == 2);
        // Expected text is the sub_title, a space, then the num: "共" + " " + "3".
        assertEquals("共 3", ((TextView) strip.getChildAt(0).findViewById(R.id.num_content_person_home)).getText().toString());
        // mark_show 1 on the second cell is expected to make its pay mark visible.
        assertEquals(android.view.View.VISIBLE, strip.getChildAt(1).findViewById(R.id.iv_pay_person_home).getVisibility());
        // Clicking the first cell follows its direct link, which is expected to start
        // PersonArticleActivity.
        strip.getChildAt(0).performClick();
        assertEquals(com.pelmevex.app74590.activity.My.PersonArticleActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void meetFilterPicksOneOptionARowAndThePlace() {
        final List<String> picked = new ArrayList<>();
        // The adapter is seeded with a province and a city. The listener records option picks as
        // "name:text" and address picks as the joined string, and it ignores location clicks.
        MeetFilterAdapter adapter = new MeetFilterAdapter(host, "浙江", "杭州", new MeetFilterAdapter.MeetFilterListener() {
            @Override
            public void onOptionPicked(MakeFriendsData.OptionsEntity bean) {
                picked.add(bean.getName() + ":" + bean.getText());
            }

            @Override
            public void onAddressPicked(String addr) {
                picked.add(addr);
            }

            @Override
            public void onLocationClicked(TextView tv) {
            }
        });
        // Two rows: habitation with no options, which is the place row, and height with seven
        // options whose first one, "不限", carries enable 1.
        adapter.setData(JSON.parseArray("[{\"name\":\"habitation\",\"desc\":\"居住地\"},{\"name\":\"height\",\"desc\":\"身高\",\"options\":["
                + "{\"text\":\"不限\",\"enable\":1},{\"text\":\"160\"},{\"text\":\"165\"},{\"text\":\"170\"},{\"text\":\"175\"},{\"text\":\"180\"},{\"text\":\"185\"}]}]",
                MakeFriendsData.ListOptionsEntity.class));
        RecyclerView list = show(adapter);
        // This waits for both rows, because show() stops at the first.
        TestServer.await(() -> list.getChildCount() == 2);
        // The location text is the province and city joined with no separator.
        assertEquals("浙江杭州", ((TextView) list.getChildAt(0).findViewById(R.id.tv_location_item_meet_filter)).getText().toString());
        RecyclerView chips = list.getChildAt(1).findViewById(R.id.rv_item_meet_filter);
        TestServer.await(() -> chips.getChildCount() == 7);
        // Chip index 2 is "165", so the first pick recorded is "height:165".
        chips.getChildAt(2).findViewById(R.id.tv_item_meet_filter).performClick();
        assertEquals("height:165", picked.get(0));
        TextView toggle = list.getChildAt(1).findViewById(R.id.tv_menu_item_meet_filter);
        // After one tap, the row's menu toggle is expected to read "展开".
        toggle.performClick();
        assertEquals("展开", toggle.getText().toString());

        // Tapping the location row opens an address dialog. The province and city typed into it
        // come back through onAddressPicked as "江苏南京".
        list.getChildAt(0).findViewById(R.id.ll_location_item_meet_filter).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_address_province)).setText("江苏");
        ((TextView) dialog.findViewById(R.id.et_address_city)).setText("南京");
        dialog.findViewById(R.id.btn_address_ok).performClick();
        assertEquals("江苏南京", picked.get(1));
    }

    /**
     * Builds a session user with id 1 and the token the stub server issues for its seeded uid 1
     * row, so the adapters' requests run as that user.
     */
    private void signIn() {
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(1);
        user.setToken(server.state().login(server.state().find("users", "uid", 1)));
        UserSession.getInstance().updateUserData(user);
    }

    @Test
    public void privilegesListTheTenRightsAndReportATap() {
        // No data is passed in. The test expects ten fixed rows with the first titled "特权筛选", and
        // expects a row click to call the listener exactly once.
        PrivilegesDetailAdapter adapter = new PrivilegesDetailAdapter(host);
        final int[] taps = {0};
        adapter.setListener(() -> taps[0]++);
        RecyclerView list = show(adapter);
        assertEquals(10, adapter.getItemCount());
        assertEquals("特权筛选", ((TextView) list.getChildAt(0).findViewById(R.id.tv_check_jiaoyou_info)).getText().toString());
        list.getChildAt(0).performClick();
        assertEquals(1, taps[0]);
    }

    /** Hears the filter picks the adapter posts. */
    public static class Picks {
        /**
         * Events are appended in delivery order; the test reads the count and the first one.
         */
        final List<PickEvent> heard = new ArrayList<>();

        /**
         * Records each PickEvent the bus delivers while this object is registered.
         */
        public void onEvent(PickEvent event) {
            heard.add(event);
        }
    }

    @Test
    public void filterSelectsTheFirstOptionAndPostsAnotherPick() {
        // One sort with sortid 5 and two choices, "全部" and "100以下".
        SortData sort = JSON.parseObject("{\"sortid\":5,\"kindid\":2,\"name\":\"价格\",\"select\":[{\"content\":\"全部\"},{\"content\":\"100以下\"}]}", SortData.class);
        RecyclerView list = show(new FilterContentAdapter(host, new ArrayList<>(Collections.singletonList(sort))));
        // Building the adapter alone is expected to mark the first choice selected.
        assertTrue(sort.getSelect().get(0).isSelect());
        Picks picks = new Picks();
        MyApplication.getBus().register(picks);
        // Unregistering in finally keeps a failing click from leaving this listener on the shared
        // application bus for later tests.
        try {
            RecyclerView options = list.getChildAt(0).findViewById(R.id.rv_select);
            // The nested option list is measured and laid out by hand so its children exist before
            // they are clicked.
            options.measure(0, 0);
            options.layout(0, 0, 1000, 200);
            options.getChildAt(1).findViewById(R.id.ltv_theme).performClick();
        } finally {
            MyApplication.getBus().unregister(picks);
        }
        // Exactly one event is expected, of kind "fliter_select", carrying the sort with sortid 5;
        // the second choice should end up selected.
        assertEquals(1, picks.heard.size());
        assertEquals("fliter_select", picks.heard.get(0).getKind());
        assertEquals(5, picks.heard.get(0).getData().getSortid());
        assertTrue(sort.getSelect().get(1).isSelect());
    }
}
