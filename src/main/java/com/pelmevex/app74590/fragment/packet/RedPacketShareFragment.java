/*
 * Shows a paged list of share records of one of two kinds, loaded from
 * RedPacketService.getShareList with the current type and page. init wires the views and
 * listeners, registers on the app bus and starts the first fetch. Later fetches come from
 * pull-to-refresh, from scrolling to the bottom, from messages arriving at handler and from
 * LoginEvent. Every fetch clears loadFinished and its callback sets it again in onAfter, which
 * gates scroll loading. Page 1 replaces the adapter data while higher pages append, and
 * lastFetchFailed keeps a failed page number for the next try.
 */
package com.pelmevex.app74590.fragment.packet;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.fragment.adapter.RedPacketShareAdapter;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.LoginEvent;
import com.qianfanyun.base.entity.packet.RedPacketShareEntity;

import callback.HttpCallback;

import api.RedPacketService;

import retrofit2.Call;

import network.ApiClient;

public class RedPacketShareFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    public RedPacketShareAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * 1-based page sent with the next request; reset to 1 by refresh, type switch and login, and
     * advanced only by the scroll listener.
     */
    public int page = 1;
    /**
     * Set by the last successful response: true only when it held more than five entries; the
     * scroll listener loads no further page while this is false.
     */
    public boolean hasMore = false;
    /**
     * False from the start of fetchList until onAfter, so scrolling cannot start a second load
     * while one is running; it starts out false, so no scroll load runs before the first response.
     */
    public boolean loadFinished; //标记是否可以刷新加载
    /**
     * True after onFail or onOtherRet, false after onSuc; while true the scroll listener asks for
     * the same page again instead of moving on, e.g. page 3 fails and the next bottom scroll
     * requests page 3 again.
     */
    private boolean lastFetchFailed = false;
    /**
     * List kind, 1 or 2, sent to getShareList and to adapter.setData; flipped by message 1 in
     * handler.
     */
    public int type = 1;

    private void initViews() {
        // The adapter receives handler, so messages it posts there reach handleMessage below.
        adapter = new RedPacketShareAdapter(context, handler);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
    }

    /**
     * Handler() binds to the looper of the thread that constructs the fragment, so handleMessage
     * runs on that thread.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // switch between the two list types and reload from the first page
                case 1:
                    if (type == 1) {
                        type = 2;
                    } else {
                        type = 1;
                    }
                    page = 1;
                    fetchList();
                    break;
                // Refetches with type and page unchanged, so the page last requested is asked for
                // again.
                case 1103:
                    fetchList();
                    break;
            }
        }
    };

    public static RedPacketShareFragment newInstance() {
        Bundle args = new Bundle();
        RedPacketShareFragment fragment = new RedPacketShareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void refreshFirstPage() {
        page = 1;
        if (loadingContainer != null) {
            loadingContainer.showLoading(false);
        }
        fetchList();
    }

    private void setListeners() {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            //刷新
            page = 1;
            // Pull-to-refresh keeps the current type and restarts at page 1, so onSuc replaces the
            // list rather than appending.
            fetchList();
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated on every scroll event so the idle check can compare it with the adapter
            // size; dy keeps the latest scroll delta, positive when moving toward later items.
            private int lastVisiblePosition;
            int dy = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads the next page only when scrolling has stopped with the final adapter
                // position visible, no request is running, the last response reported more and the
                // last movement was downward. Example: 12 items, last visible position 11, hasMore
                // true, dy 8, so footer 1103 is shown and page goes from 2 to 3 unless the
                // previous fetch failed.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (lastVisiblePosition + 1 == adapter.getItemCount()) {
                        if (loadFinished) {
                            if (hasMore && dy > 0) {
                                adapter.setFooterState(1103);
                                if (!lastFetchFailed) {
                                    page++;
                                }
                                fetchList();
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                this.dy = dy;
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_recyclerview;
    }

    /**
     * Each callback stops the refresh spinner if it is showing; failures show the retry page
     * through loadingContainer when present, otherwise footer state 1106 on the list.
     */
    private void fetchList() {
        loadFinished = false;
        ApiClient.getInstance().create(RedPacketService.class)
                .getShareList(type, page).enqueue(new HttpCallback<BaseEntity<RedPacketShareEntity.DataBean>>() {
            @Override
            public void onFail(Call<BaseEntity<RedPacketShareEntity.DataBean>> call, Throwable throwable, int ret) {
                lastFetchFailed = true;
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                if (loadingContainer != null) {
                    loadingContainer.showFailed(ret);
                    // Retry repeats fetchList with whatever type and page are current at the time
                    // of the click.
                    loadingContainer.setOnFailedClickListener(v -> fetchList());
                } else {
                    adapter.setFooterState(1106);
                }
            }

            @Override
            public void onSuc(BaseEntity<RedPacketShareEntity.DataBean> redPacketShareBaseEntity) {
                lastFetchFailed = false;
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                if (loadingContainer != null) {
                    loadingContainer.dismissLoadingView();
                }
                // Page 1 goes to setData even when getData() is null, replacing the list; later
                // pages append only a non-null payload's list.
                if (page == 1) {
                    adapter.setData(type, redPacketShareBaseEntity.getData());
                } else if (redPacketShareBaseEntity.getData() != null) {
                    adapter.addData(redPacketShareBaseEntity.getData().getList());
                }
                // more than 5 items means another page may follow
                if ((redPacketShareBaseEntity.getData() != null && redPacketShareBaseEntity.getData().getList() != null && redPacketShareBaseEntity.getData().getList().size() > 5)) {
                    adapter.setFooterState(1104);
                    hasMore = true;
                } else {
                    adapter.setFooterState(1105);
                    hasMore = false;
                }
            }

            @Override
            public void onOtherRet(BaseEntity<RedPacketShareEntity.DataBean> baseEntity, int ret) {
                lastFetchFailed = true;
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                if (loadingContainer != null) {
                    // The failure view gets the ret stored in the response entity.
                    loadingContainer.showFailed(baseEntity.getRet());
                    loadingContainer.setOnFailedClickListener(v -> fetchList());
                } else {
                    adapter.setFooterState(1106);
                }
            }


            @Override
            public void onAfter() {
                // Sets the flag the scroll listener checks, allowing the next bottom scroll to
                // fetch.
                loadFinished = true;
            }
        });
    }

    @Override
    public void init() {
        initViews();
        setListeners();
        if (loadingContainer != null) {
            loadingContainer.showLoading(false);
        }
        // Paired with unregister in onDestroy; while registered, onEvent receives LoginEvent.
        MyApplication.getBus().register(this);
        fetchList();
    }

    /**
     * On a LoginEvent from the bus, shows the loading view and reloads page 1 of the current type.
     */
    public void onEvent(LoginEvent event) {
        if (loadingContainer != null) {
            loadingContainer.showLoading(false);
        }
        page = 1;
        fetchList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }
}
