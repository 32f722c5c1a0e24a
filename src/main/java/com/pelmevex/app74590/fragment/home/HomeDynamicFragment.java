/*
 * Shows the home dynamic feed with pull-to-refresh and load-more paging. Each request sends the
 * page field plus cursor values (lastSort, lastSideId, lastPostId, firstSort) taken from the last
 * successful reply, and a refresh blanks them and restarts at page 1. When scrolling stops on the
 * last item with loadingMore false, page is raised and loaded. On success, page 1 clears the
 * adapter, the rows are appended and the cursors are updated. An empty page sets loadingMore so
 * scroll loads stop.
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
import com.pelmevex.app74590.entity.home.HomeDynamicEntity;
import com.pelmevex.app74590.fragment.adapter.DynamicListAdapter2;
import com.pelmevex.app74590.util.LogUtils;
import com.squareup.okhttp.Request;

import java.util.List;

public class HomeDynamicFragment extends BaseFragment {

    /**
     * Set by HomeDynamicFragment_ViewBinding and cleared by its unbind.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;

    /**
     * Starts at 1, so the first load from initData requests page 1 and takes the requestPage ==
     * 1 branches.
     */
    private int page = 1;
    /**
     * These cursor fields start as null, so the first request sends nulls. Each success overwrites
     * them, and a refresh sets them to empty strings.
     */
    private String lastSort;
    private String firstSort;
    private String lastSideId;
    private String lastPostId;
    private LinearLayoutManager layoutManager;
    private ApiRequest<HomeDynamicEntity> requester;
    private DynamicListAdapter2 adapter;
    private Handler handler;
    /**
     * True while a scroll load is pending or after a page returned no rows. It is cleared when a
     * page returns rows or a later page's request errors.
     */
    private boolean loadingMore;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_homedynamic;
    }

    @Override
    protected void initData() {
        initViews();
        loadingView.showLoading(false);
        loadPage(page);
    }

    private void initViews() {
        requester = new ApiRequest<>();
        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is turned on here and turned off in onSuccess and again in onAfter.
                swiperefreshlayout.setRefreshing(true);
                page = 1;
                // The cursors are blanked so the page 1 request carries no position from the
                // earlier list.
                lastSort = "";
                firstSort = "";
                lastPostId = "";
                lastSideId = "";
                loadPage(page);
            }
        });
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisiblePosition;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Kept current while moving, so the idle check below compares the last item
                // actually on screen.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Example: 15 items with last visible position 14 gives 14 + 1 == 15, so if no
                    // load is pending, page rises and loads.
                    if ((lastVisiblePosition + 1 == adapter.getItemCount())) {
                        if(!loadingMore){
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
        adapter = new DynamicListAdapter2(getActivity(), handler);
        recyclerView.setAdapter(adapter);
    }

    private void loadPage(final int requestPage) {
        // The request sends the field page and the stored cursors, while the callbacks branch on
        // the captured requestPage.
        requester.requestHomeDynamic(page, this.lastSort, lastSideId, lastPostId, firstSort, new ResponseCallback<HomeDynamicEntity>() {


            @Override
            public void onSuccess(HomeDynamicEntity entity) {
                super.onSuccess(entity);
                try {
                    loadingView.dismiss();
                    if (entity.getRet() == 0) {
                        int dataSize = entity.getData().getList().size();
                        if (requestPage == 1) {
                            adapter.clear();
                            if (dataSize == 0) {
                                loadingView.showEmpty();
                            }
                        }

                        adapter.addData(entity.getData().getList(), adapter.getItemCount());
                        // Any rows set footer state 1 and allow more scroll loads. Zero rows set
                        // footer state 2 and block them, until a later success returns rows or a
                        // later page errors.
                        if (dataSize > 0) {
                            loadingMore = false;
                            adapter.setFooterState(1);
                        }else {
                            loadingMore = true;
                            adapter.setFooterState(2);
                        }

                        if (entity.getData() != null) {
                            // Cursors for the next request come from this reply: the side and post
                            // ids as strings, and sort values from the outermost rows not of type
                            // "401".
                            lastSideId = "" + entity.getData().getLast_side_id();
                            lastPostId = "" + entity.getData().getLast_post_id();
                            lastSort = findLastSort(entity.getData().getList());
                            firstSort = findFirstSort(entity.getData().getList());
                        }

                    } else {
                        // A non-zero ret shows the failed view whatever the page, and leaves page
                        // and loadingMore unchanged. Its click reloads the current page.
                        adapter.setFooterState(3);
                        loadingView.showFailed(entity.getRet());
                        loadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadPage(page);
                            }
                        });
                    }
                    // Stops the spinner after a reply; onAfter does the same inside a try.
                    swiperefreshlayout.setRefreshing(false);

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
                try {
                    swiperefreshlayout.setRefreshing(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Request request, Exception e, int code) {

                // A page 1 error shows the failed view with the code, and a click shows loading
                // and reloads. A later page reopens scroll loading, steps page back if it is
                // unchanged, and sets footer state 3.
                if (requestPage == 1) {
                    loadingView.showFailed(false, code);
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadingView.showLoading();
                            loadPage(page);
                        }
                    });
                } else {
                    loadingMore = false;
                    if (page == requestPage) {
                        page--;
                    }
                    adapter.setFooterState(3);
                }
            }
        });
    }

    // sort value of the first item whose type is not "401"
    private String findFirstSort(List<HomeDynamicEntity.DataEntity.ListEntity> data) {
        // Returns an empty string when the list is empty or every row is of type "401". For
        // example, types [401, 1, 2] give the sort of the row at index 1.
        String sort = "";
        for (int i = 0; i < data.size(); i++) {
            if (!data.get(i).getType().equals("401")) {
                sort = data.get(i).getSort();
                break;
            }
        }
        return sort;
    }

    // sort value of the last item whose type is not "401"
    private String findLastSort(List<HomeDynamicEntity.DataEntity.ListEntity> data) {
        String sort = "";
        // Scans from the end. For example, types [1, 2, 401] give the sort of the row at index 1.
        for (int i = data.size() - 1; i >= 0; i--) {
            if (!data.get(i).getType().equals("401")) {
                sort = data.get(i).getSort();
                break;
            }
        }
        return sort;
    }

    @Override
    public void scrollToTop() {
        if (recyclerView == null) {
            return;
        }
        // When far down, it jumps to 20 so the smooth scroll to 0 stays short. For example, first
        // visible item 60 goes to 20, then slides to 0.
        if (layoutManager.findFirstVisibleItemPosition() > 20) {
            recyclerView.scrollToPosition(20);
        }
        recyclerView.smoothScrollToPosition(0);
    }
}
