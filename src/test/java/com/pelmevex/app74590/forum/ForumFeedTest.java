/*
 * Checks the forum board and home feed requests against the stub server, then turns the home feed
 * into adapters. send enqueues a Retrofit call and blocks through TestServer.await until one
 * callback has recorded the outcome. Board tests page through the results with the returned
 * cursors and apply filters. The home feed test passes the parsed data to InfoFlowDelegateAdapter
 * and checks the adapters it builds and its item count.
 */
package com.pelmevex.app74590.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app74590.activity.infoflowmodule.InfoFlowForumTabAdapter;
import com.pelmevex.app74590.activity.infoflowmodule.InfoFlowThreadAdapter;
import com.pelmevex.app74590.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.pelmevex.app74590.tools.TestServer;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import api.ForumApi;
import api.InfoFlowApi;
import callback.HttpCallback;
import network.ApiClient;
import retrofit2.Call;

/** Forum boards and the home feed, from the app's requests to the server's pages and the module list. */
@RunWith(RobolectricTestRunner.class)
public class ForumFeedTest {
    /**
     * Holds the outcome of the one call in flight; send empties it before each call, so index 0 is
     * always the latest reply.
     */
    private final List<BaseEntity<ModuleDataEntity.DataEntity>> replies = new ArrayList<>();

    @Before
    public void setUp() {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /**
     * Every callback path adds exactly one entry, either the body or null on failure, so the wait
     * below ends however the call completes. A failed call returns null, and the caller's getData
     * then throws.
     */
    private BaseEntity<ModuleDataEntity.DataEntity> send(Call<BaseEntity<ModuleDataEntity.DataEntity>> call) {
        replies.clear();
        call.enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> response) {
                replies.add(response);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> response, int ret) {
                replies.add(response);
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable e, int code) {
                replies.add(null);
            }

            @Override
            public void onAfter() {
            }
        });
        TestServer.await(() -> !replies.isEmpty());
        return replies.get(0);
    }

    private ForumApi forum() {
        return ApiClient.getInstance().create(ForumApi.class);
    }

    @Test
    public void boardPagesFiltersAndTabs() {
        // Page 1 of board "1" starting from cursor "0": ten threads, one head item, three tabs,
        // and the board's name and two thread types in ext.
        ModuleDataEntity.DataEntity first = send(forum().getForumPlate(1, 0, "1", 0, 0, "0")).getData();
        assertEquals(10, first.getFeed().size());
        assertTrue(first.hasModuleData());
        assertEquals(1, first.getHead().size());
        assertEquals(3, first.getExt().getTabs().size());
        assertEquals("Town Square", first.getExt().getForum().getName());
        assertEquals(2, first.getExt().getForum().getType().getTypes().size());
        // Paging works by passing the previous page's cursors: page 2 has the last two of twelve
        // threads, and page 3 is empty.
        ModuleDataEntity.DataEntity second = send(forum().getForumPlate(2, 0, "1", 0, 0, first.getCursors())).getData();
        assertEquals(2, second.getFeed().size());
        assertEquals(0, send(forum().getForumPlate(3, 0, "1", 0, 0, second.getCursors())).getData().getFeed().size());
        // Type 12 (questions) and the digest tab (2) filter the board's threads.
        assertEquals(6, send(forum().getForumPlate(1, 12, "1", 0, 0, "0")).getData().getFeed().size());
        assertEquals(3, send(forum().getForumPlate(1, 0, "1", 2, 0, "0")).getData().getFeed().size());
        // An unknown board still gets a body back, with ret 1 instead of data.
        assertEquals(1, send(forum().getForumPlate(1, 0, "99", 0, 0, "0")).getRet());
    }

    @Test
    public void homeFeedBecomesModules() {
        // No one is signed in here, which sets the module layout checked below.
        ModuleDataEntity.DataEntity data = send(ApiClient.getInstance().create(InfoFlowApi.class).getHomeInfoFlow(0, 0, 1, "0", "", "")).getData();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView recyclerView = new RecyclerView(activity);
        InfoFlowDelegateAdapter adapter = new InfoFlowDelegateAdapter(activity, recyclerView.getRecycledViewPool(), new VirtualLayoutManager(activity));
        adapter.addData(data);
        // Signed out: the board tabs, then one adapter per thread; the footer comes last.
        assertTrue(adapter.getAdapters().get(0) instanceof InfoFlowForumTabAdapter);
        // Eleven adapters and twelve items: the board tabs first, threads after them, the footer
        // counted last.
        assertEquals(11, adapter.getAdapters().size());
        assertTrue(adapter.getAdapters().get(1) instanceof InfoFlowThreadAdapter);
        assertEquals(12, adapter.getItemCount());
        // Clearing removes every item, footer included, leaving a count of zero.
        adapter.cleanDataWithNotify();
        assertEquals(0, adapter.getItemCount());
    }
}
