/*
 * Lists home activities with pull-to-refresh and load-more paging. initData builds the views and
 * requests page 1. A swipe refresh restarts at page 1, and when scrolling stops on the last item
 * with loadingMore false, the next page is requested. loadPage's callback clears the adapter on
 * page 1, appends the returned rows and sets loadingMore from the row count, so a short page
 * blocks scroll loads. A failed later page steps page back, and a failed page 1 shows a failed
 * view whose click retries.
 */
package com.pelmevex.app74590.fragment.home;

import android.os.Handler;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.api.ApiRequest;
import com.qianfanyun.base.BaseFragment;
import com.pelmevex.app74590.callback.ResponseCallback;
import com.pelmevex.app74590.entity.home.HomeActivitysEntity;
import com.pelmevex.app74590.fragment.adapter.ActivityListAdapter;
import com.pelmevex.app74590.util.LogUtils;
import com.squareup.okhttp.Request;

import java.util.List;

public class HomeActivityFragment extends BaseFragment {

    /**
     * Set by HomeActivityFragment_ViewBinding and cleared again by its unbind.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;


    /**
     * Starts at 1, so the first load from initData requests page 1. The requestPage == 1
     * branches (clear, empty view, failure view) apply to that load.
     */
    private int page = 1;
    private LinearLayoutManager layoutManager;
    private ApiRequest<HomeActivitysEntity> requester;
    private List<HomeActivitysEntity.DataEntity> dataList;
    private ActivityListAdapter adapter;
    private Handler handler;
    /**
     * While true, scrolling to the end starts no request. It is set when a scroll load starts or
     * when a page returns fewer than 10 items, and cleared when a page returns 10 or more or a
     * load fails.
     */
    private boolean loadingMore;


    @Override
    public int getLayoutId() {
        return R.layout.activity_homeactivity;
    }

    @Override
    protected void initData() {
        initViews();
        loadPage(page);
    }

    /**
     * requestPage is captured for the callbacks, which compare it with the current page field.
     */
    private void loadPage(final int requestPage) {

        requester.requestHomeActivities(requestPage, new ResponseCallback<HomeActivitysEntity>() {


            @Override
            public void onSuccess(HomeActivitysEntity entity) {
                super.onSuccess(entity);
                try {
                    // Dismissed first on every success reply; an empty first page then shows the
                    // empty view instead.
                    loadingView.dismiss();
                    if (entity.getRet() == 0) {
                        int dataSize = entity.getData().size();
                        if (requestPage == 1) {
                            adapter.clear();
                            if (dataSize == 0) {
                                // An empty first page leaves the list cleared and shows the empty
                                // view with icon_empty and the given message.
                                loadingView.showEmpty(R.mipmap.icon_empty,
                                        "\u8fd9\u4e24\u5929\u6ca1\u6709\u6d3b\u52a8\u5b89\u6392\u54e6\uff0c\u656c\u8bf7\u671f\u5f85~");
                            }
                        }

                        // Appends at the current end of the adapter; on page 1 that is right after
                        // clear.
                        adapter.addData(entity.getData(), adapter.getItemCount());

                        updateLoadState(entity.getData().size());

                        // Example: 10 rows leave scroll loading open, while 9 rows close it until
                        // a later load brings 10 or more or fails.
                        if (dataSize < 10) {
                            loadingMore = true;
                        } else {
                            loadingMore = false;
                        }

                    } else {
                        adapter.setFooterState(3);
                        loadingMore = false;
                        // Steps back only while page still equals the failed request, so the next
                        // scroll at the end retries the same page.
                        if (requestPage > 1 && page == requestPage) {
                            page--;
                        }
                        // Only page 1 gets the full failed view with the ret code, and its click
                        // reloads the current page.
                        if (requestPage == 1) {
                            loadingView.showFailed(entity.getRet());
                            loadingView.setOnFailedClickListener(
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            loadPage(page);
                                        }
                                    });
                        }
                    }
                    // Stops the refresh spinner for both success and non-zero ret replies.
                    if (swiperefreshlayout != null) {
                        swiperefreshlayout.setRefreshing(false);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onError(Request request, Exception e, int code) {

                // Mirrors the non-zero ret branch, but the page 1 failed view shows the request's
                // error code.
                adapter.setFooterState(3);
                loadingMore = false;
                if (requestPage > 1 && page == requestPage) {
                    page--;
                }
                if (swiperefreshlayout != null) {
                    swiperefreshlayout.setRefreshing(false);
                }

                if (requestPage == 1) {
                    loadingView.showFailed(code);
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadPage(page);
                        }
                    });
                }
            }
        });
    }

    /**
     * Ten or more rows set footer state 1, and 0 to 9 rows set footer state 2. For example, 4 rows
     * give state 2.
     */
    private void updateLoadState(int dataSize) {
        try {
            if (dataSize >= 10) {
                adapter.setFooterState(1);
            } else if (dataSize >= 0 && dataSize < 10) {
                adapter.setFooterState(2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        requester = new ApiRequest<>();
        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh starts again from page 1, and the spinner is stopped by onSuccess or
                // onError.
                page = 1;
                loadPage(page);
            }
        });
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisiblePosition;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                // Read on each state change rather than in onScrolled, so the position is current
                // when scrolling stops.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Example: 30 items with last visible position 29 gives 29 + 1 == 30, so if
                    // loadingMore is false, page rises and the next page is requested.
                    if ((lastVisiblePosition + 1 == adapter.getItemCount())) {
                        if (!loadingMore) {
                            // Set before the request so that further idle stops at the end issue
                            // no second request while this one is pending.
                            loadingMore = true;
                            page++;
                            loadPage(page);
                            LogUtils.d("onScrollStateChanged==》", "到底啦");
                        }
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        adapter = new ActivityListAdapter(getActivity(), dataList, handler);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Does nothing if the view is unbound.
     */
    @Override
    public void scrollToTop() {
        if (recyclerView == null) {
            return;
        }
        // When far down, it jumps to 20 so the smooth scroll covers at most about 20 rows.
        // Example: first visible item 85 goes to 20, then slides to 0.
        if (layoutManager.findFirstVisibleItemPosition() > 20) {
            recyclerView.scrollToPosition(20);
        }
        recyclerView.smoothScrollToPosition(0);
    }
}
