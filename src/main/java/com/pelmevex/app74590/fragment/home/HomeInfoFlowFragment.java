/*
 * Shows one channel or tab's info-flow feed in a RecyclerView, with pull-to-refresh, paging on
 * scroll and a cached first page for offline use. On first visibility it registers for bus events,
 * opens the object cache, shows any cached first page and then requests page 1 from the network.
 * The fields page and cursors carry paging state between requestData and its callback:
 * resetRequest sets them back to 1 and "0" before a fresh load, and a successful response advances
 * them. Each successful first page with module data is written to the cache under cacheKey, and
 * failures on page 1 fall back to that cached copy. The loading flag is set when a request starts
 * and cleared in onAfter, and it reaches the load-more listener through isLoading.
 */
package com.pelmevex.app74590.fragment.home;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.pelmevex.app74590.fragment.channel.ChannelFragment;
import com.pelmevex.app74590.util.ValueUtils;
import com.qianfanyun.base.base.fragment.BaseColumnFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.channel.ChannelAuthEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.qianfanyun.base.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.qianfanyun.base.wedgit.recycleview.InfoFlowVideoManager;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.wangjing.utilslibrary.EventLogUtils;

import cache.ObjectCache;

import api.InfoFlowApi;

import callback.HttpCallback;

import event.TagEvent;

import loadmore.LoadMoreListener;

import preference.PreferenceHelper;

import retrofit2.Call;

import network.ApiClient;

/**
 * The fragment is its own pull-to-refresh listener, and onRefresh below handles the swipe gesture.
 */
public class HomeInfoFlowFragment extends BaseColumnFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Opened in initCache on first visibility, so it is null before then; clearCache checks for
     * this.
     */
    public ObjectCache cache;
    /**
     * Built in onCreate as "homeInfo" plus channelId, so channel 12 gives "homeInfo12" and each
     * channel keeps its own cached first page.
     */
    public String cacheKey;
    public InfoFlowDelegateAdapter adapter;
    /**
     * This is the 1-based page sent with each request, and it is incremented only when onSuc runs
     * to its end.
     */
    public int page = 1;

    /**
     * 上下偏移量参数
     * 0表示从头请求
     */
    public String cursors = "0";
    public boolean loading = false;
    /**
     * Set from hasModuleData on each successful response; while it is false, the load-more
     * listener is told there are no more pages.
     */
    public boolean hasMoreData = true;
    /**
     * Holds the cached first page that the failure callbacks read when page 1 fails.
     */
    public ModuleDataEntity.DataEntity cachedEntity;
    public VirtualLayoutManager layoutManager;
    /**
     * Holds the latest call so that resetRequest can cancel an older request before a fresh load
     * starts.
     */
    public Call<BaseEntity<ModuleDataEntity.DataEntity>> requestCall;

    /**
     * Packs the values into the arguments Bundle under the keys tab_id, channel_id, is_in_channel
     * and channel_auth.
     */
    public static HomeInfoFlowFragment newInstance(int tabId, int channelId, boolean isInChannel, ChannelAuthEntity auth) {
        HomeInfoFlowFragment fragment = new HomeInfoFlowFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tab_id", tabId);
        bundle.putInt("channel_id", channelId);
        bundle.putBoolean("is_in_channel", isInChannel);
        bundle.putSerializable("channel_auth", auth);
        fragment.setArguments(bundle);
        return fragment;
    }



    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_info_flow;
    }

    /**
     * Registration is checked first so that a repeated call does not register twice. initCache
     * must run before initRecyclerView, which reads the cache, and initListeners comes last so it
     * attaches to the adapter and layout manager just built.
     */
    @Override
    public void onFirstUserVisible() {
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        loadingContainer.showLoading(false);
        EventLogUtils.debug("initiald onFirstUserVisible start===>" + System.currentTimeMillis() + " " + this.getClass().getName());
        initCache();
        initRecyclerView();
        initListeners();
        EventLogUtils.debug("initiald onFirstUserVisible end===>" + System.currentTimeMillis() + " " + this.getClass().getName());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        EventLogUtils.debug("initiald setUserVisibleHint ===>" + System.currentTimeMillis() + " " + this.getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Sets paging back to page 1 and cursor "0" before the cache is opened.
     */
    private void initCache() {
        resetRequest();
        cache = ObjectCache.get(context);
    }

    private void initRecyclerView() {
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // Inside a channel, pull-to-refresh is switched off whenever ChannelFragment reports that
        // refresh is disabled for this fragment.
        if (inChannel) {
            swipeRefreshLayout.setEnabled(!ChannelFragment.isRefreshDisabled(this));
        }
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        layoutManager = new VirtualLayoutManager(context);
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);
        // Changes get a duration of zero so that items updated in place do not animate.
        if (recyclerView.getItemAnimator() != null) {
            recyclerView.getItemAnimator().setChangeDuration(0);
        }

        adapter = new InfoFlowDelegateAdapter(context, recyclerView.getRecycledViewPool(), layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new ModuleDivider(context, adapter.getAdapters()));

        ModuleDataEntity.DataEntity data = null;
        // A cache read that throws is only logged and is then treated like an empty cache.
        try {
            data = (ModuleDataEntity.DataEntity) cache.getAsObject(cacheKey);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Cached data is shown only if it has at least one feed item, and the spinner stays on
        // while page 1 is fetched.
        if (data != null && data.getFeed().size() > 0) {
            EventLogUtils.debug("dev===>使用本地缓存");
            showCachedData(data, true);
            swipeRefreshLayout.setRefreshing(true);
            //再请求网络
            resetRequest();
            requestData();
        } else {
            EventLogUtils.debug("dev===>请求网络数据");
            requestData();
        }
    }

    private void initListeners() {
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(new LoadMoreListener() {
            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public int getPreloadCount() {
                return 4;
            }

            @Override
            public boolean isLoadMoreEnabled() {
                return true;
            }

            @Override
            public boolean hasMore() {
                return hasMoreData;
            }

            // Marks the fragment as loading and sets footer state 1103, then requests the next
            // page with the current page and cursors.
            @Override
            public void onLoadMore() {
                loading = true;
                adapter.setFooterState(1103);
                requestData();
            }
        }));
        recyclerView.addOnScrollListener(new InfoFlowVideoManager(layoutManager));
        // The failed view and the empty view both retry with the current page and cursor, without
        // resetting them.
        loadingContainer.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingContainer.showLoading(false);
                requestData();
            }
        });
        loadingContainer.setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //本处事件同上面一样 都是失败点击重试
                loadingContainer.showLoading(false);
                requestData();
            }
        });
    }

    @Override
    public void onUserInvisible() {
        super.onUserInvisible();
    }


    /**
     * Native ad views are released before the fragment leaves the bus.
     */
    @Override
    public void onDestroy() {
        if (adapter != null) {
            adapter.destoryNativeExpressADView();
        }
        EventLogUtils.debug("HomeInfoFlowFragment===>ondestory");
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }


    /**
     * Sets paging back to the first page and cancels any request still pending.
     */
    private void resetRequest() {
        page = 1;
        cursors = "0";
        if (requestCall != null) {
            requestCall.cancel();
        }
    }

    /**
     * When the first visible item is past position 20, the list jumps to 20 first and then to 0;
     * from item 150, for example, it lands at 20 and then at 0.
     */
    private void scrollToTop() {
        if (recyclerView != null) {
            int top = 20;
            if (layoutManager.findFirstVisibleItemPosition() > top) {
                recyclerView.scrollToPosition(top);
            }
            recyclerView.scrollToPosition(0);
        }
    }

    /**
     * Sends channelId, tabId, page, cursors, the block ids stored under select_name (empty if
     * none) and the extra params from ValueUtils. The callback then updates the adapter, the cache
     * and the paging state.
     */
    private void requestData() {
        loading = true;
        String select_block_ids = PreferenceHelper.getInstance().getString("select_name", "");
        requestCall = ApiClient.getInstance().create(InfoFlowApi.class).getHomeInfoFlow(channelId, tabId, page, cursors, select_block_ids, ValueUtils.Companion.getExtraParam());
        requestCall.enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onAfter() {
                try {
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    loading = false;
                    HomeInfoFlowFragment.this.onLoadFinished();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int code) {
                try {
                    adapter.setFooterState(1106);
                    if (page == 1) {
                        cachedEntity = (ModuleDataEntity.DataEntity) cache.getAsObject(cacheKey);
                        if (cachedEntity != null) {
                            loadingContainer.dismissLoadingView();
                            adapter.cleanDataWithNotify();
                            adapter.addData(cachedEntity);
                            EventLogUtils.error("HomeFragment", "onError===>ACache get ASObjet");
                        } else {
                            loadingContainer.showNetworkError(code);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int errCode) {
                try {
                    if (errCode == 1211) {
                        loadingContainer.showMessage(getString(R.string.pai_topic_error), false);
                    } else {
                        adapter.setFooterState(3);
                        if (page == 1) {
                            cachedEntity = (ModuleDataEntity.DataEntity) cache.getAsObject(cacheKey);
                            if (cachedEntity != null) {
                                adapter.cleanDataWithNotify();
                                adapter.addData(cachedEntity);
                                EventLogUtils.error("HomeFragment", "onResponse===>ACache get ASObjet");
                            } else {
                                loadingContainer.showFailed(false, data.getRet());
                            }
                        } else {
                            adapter.setFooterState(1106);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                try {
                    if (loadingContainer.isShowing()) {
                        loadingContainer.dismissLoadingView();
                    }
                    // Whether the response has module data decides both the footer state (1104 or
                    // 1105) and hasMoreData.
                    if (data.getData().hasModuleData()) {
                        adapter.setFooterState(1104);
                        hasMoreData = true;
                    } else {
                        adapter.setFooterState(1105);
                        hasMoreData = false;
                    }
                    // On page 1 the footer is shown only when the feed is non-empty, and
                    // handleFirstPageData gets the data before any empty check.
                    if (page == 1) {
                        if (data.getData().getFeed() == null || data.getData().getFeed().size() == 0) {
                            adapter.setShowFoot(false);
                        } else {
                            adapter.setShowFoot(true);
                        }
                        HomeInfoFlowFragment.this.handleFirstPageData(data.getData());
                        // With no module data on page 1, an empty view is shown. In a channel with
                        // refresh disabled, the loading view is only dismissed instead. The early
                        // return leaves page and cursors unchanged.
                        if (!data.getData().hasModuleData()) {
                            if (inChannel) {
                                if (!ChannelFragment.isRefreshDisabled(HomeInfoFlowFragment.this)) {
                                    loadingContainer.showEmpty(false);
                                } else {
                                    loadingContainer.dismissLoadingView();
                                }
                            } else {
                                loadingContainer.showEmpty(false);
                            }
                            return;
                        } else {
                            // Old items, including cached ones shown at start, are cleared only
                            // once fresh data exists, and the new first page then replaces the
                            // cached copy.
                            adapter.cleanDataWithNotify();
                            cache.put(cacheKey, data.getData());
                        }
                        adapter.addData(data.getData());
                    } else {
                        adapter.addData(data.getData());
                    }
                    // For example, the first load sends page 1 with cursor "0". On success the
                    // cursor from the server is stored and page becomes 2, so the next load-more
                    // sends page 2 with that cursor.
                    cursors = data.getData().getCursors();
                    page++;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 显示网络加载失败的状态
     */
    public final void showError(int errCode) {
        loadingContainer.showFailed(false, errCode);
    }

    /**
     * 显示本地缓存的数据
     *
     * @param moveToTop 是否移动到头部
     */
    public final void showCachedData(ModuleDataEntity.DataEntity datas, boolean moveToTop) {
        // setData replaces whatever the adapter holds, and page is left as it was.
        adapter.setData(datas);
        adapter.setFooterState(4);
        if (moveToTop) {
            layoutManager.scrollToPositionWithOffset(0, 0);
        }
        // Takes the cursor stored with the cached data; a caller that needs a fresh first page
        // must call resetRequest afterwards, as initRecyclerView does.
        cursors = datas.getCursors();

        //刷新完成取消加载进度框
        if (loadingContainer.isShowing()) {
            loadingContainer.dismissLoadingView();
        }
    }


    /**
     * Does nothing while a refresh is already showing. Otherwise it shows the spinner at once,
     * then resets and reloads after 1000 ms on the Looper of the calling thread.
     */
    @Override
    public void refresh() {
        scrollToTop();
        if (swipeRefreshLayout != null && !swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(true);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    resetRequest();
                    requestData();
                }
            }, 1000);
        }
    }

    /**
     * Called when the user swipes down; ad views are destroyed and page 1 is fetched again.
     */
    @Override
    public void onRefresh() {
        if (adapter != null) {
            adapter.destoryNativeExpressADView();
        }
        resetRequest();
        requestData();
    }

    /**
     * Receives a TagEvent while the fragment is registered, from onFirstUserVisible until
     * onDestroy. Only a fragment inside a channel, whose tagView tag equals the event tag, reloads
     * from page 1.
     */
    public void onEvent(final TagEvent data) {
        if (!inChannel || tagView == null) {
            return;
        }
        if (data.getTag().equals(tagView.getTag())) {
            resetRequest();
            scrollToTop();
            requestData();
        }
    }

    @Override
    public View getTopView() {
        return null;
    }

    @Override
    public String getReplyCountText() {
        return replyCountText;
    }

    @Override
    public FloatEntrance getFloatEntrance() {
        return shareDescription;
    }

    @Override
    public void applyModule(Module module) {

    }

    /**
     * Reports 0 until the RecyclerView is bound, and its last measured height after that.
     */
    @Override
    public int getContentHeight() {
        return recyclerView == null ? 0 : recyclerView.getMeasuredHeight();
    }


    /**
     * Jumping to item 20 first limits the smooth scroll to at most 20 items; from item 200, for
     * example, it scrolls smoothly from 20 to 0. The reload then follows the same delayed 1000 ms
     * path as refresh.
     */
    @Override
    public void smoothScrollToTopAndRefresh() {
        if (recyclerView != null) {
            int top = 20;
            if (layoutManager.findFirstVisibleItemPosition() > top) {
                recyclerView.scrollToPosition(top);
            }
            recyclerView.smoothScrollToPosition(0);
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resetRequest();
                        requestData();
                    }
                }, 1000);
            }
        }
    }

    /**
     * Removes only this channel's entry, and the null check covers calls made before initCache.
     */
    @Override
    public void clearCache() {
        if (cache != null) {
            cache.remove(cacheKey);
        }
    }

    /**
     * Builds cacheKey after super.onCreate so that it is set before initRecyclerView reads the
     * cache.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cacheKey = "homeInfo" + channelId;
    }

}
