/*
 * Shows a paged list of 24-hour active entries: initFragment builds the RecyclerView and fetches
 * the first page, and pull-to-refresh, scrolling to the end, a reselect or message 1204 from the
 * adapter call loadData again for pageIndex. Each response goes through handleEntity, which
 * replaces or appends adapter rows and advances pageIndex. canLoad is cleared in onBefore and set
 * again in onAfter, so scroll-triggered loads are skipped while a request is running. firstLoad
 * decides whether loading and failures show on the full-screen statusView or only on the adapter
 * footer. onDestroy cancels requests tagged with className, drops pending handler messages and
 * leaves the bus.
 */
package com.pelmevex.app74590.fragment.pai;

import android.os.Handler;
import android.os.Message;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.api.HttpRequest;
import com.pelmevex.app74590.base.BaseFragment3;
import com.pelmevex.app74590.base.RequestCanceller;
import com.pelmevex.app74590.callback.ResponseCallback;
import com.pelmevex.app74590.entity.pai.Pai24hActiveEntity;
import com.pelmevex.app74590.event.PaiUpdateEvent;
import com.pelmevex.app74590.fragment.pai.adapter.Pai24hActiveAdapter;
import com.pelmevex.app74590.util.LogUtils;
import com.squareup.okhttp.Request;

import java.util.List;

public class Pai24hActiveFragment extends BaseFragment3 {

    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Request helper, created in initFragment and nulled in onDestroy; the delayed task in
     * refreshOnReselect checks it for that reason.
     */
    private HttpRequest<Pai24hActiveEntity> pageLoader;
    /**
     * Tag sent with each request so onDestroy can cancel them through RequestCanceller.
     */
    private String className;
    private int initialPage = 1;
    /**
     * True until the first response with ret 0; while true, loading and errors use statusView
     * instead of the list footer.
     */
    private boolean firstLoad = true;
    /**
     * Next page to request: set back to 1 by refresh and reselect, and incremented after every
     * ret-0 response, even an empty one.
     */
    private int pageIndex = 1;
    /**
     * False between onBefore and onAfter of a request, so the scroll listener does not start a
     * second load.
     */
    private boolean canLoad = true;

    private LinearLayoutManager layoutManager;

    private Pai24hActiveAdapter adapter;
    private List<Pai24hActiveEntity.DataEntity> dataList;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai24hactive;
    }

    @Override
    protected void onInitialize() {

    }

    @Override
    public void initFragment() {
        pageLoader = new HttpRequest<>();
        className = getClass().getName();

        // Registered here and unregistered in onDestroy so onEventMainThread receives
        // PaiUpdateEvent.
        MyApplication.getBus().register(this);

        initRecyclerView();
        loadData();
    }

    private void initRecyclerView() {
        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        // handler is created by its field initializer when the fragment is constructed, so it
        // already exists here.
        adapter = new Pai24hActiveAdapter(getContext(),handler);
        recyclerView.setAdapter(adapter);

        setListeners();
    }

    private void setListeners() {
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                adapter.setFooterState(5);
                // Restarting at page 1 makes handleEntity clear the adapter, so the old rows stay
                // visible until new data arrives.
                pageIndex = 1;
                loadData();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // load the next page once the last item is fully visible and scrolling stopped
                if (layoutManager.findLastCompletelyVisibleItemPosition() + 1
                        == adapter.getItemCount()) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Only the scroll path checks canLoad; refresh, reselect and message 1204
                        // call loadData directly.
                        if (canLoad) {
                            adapter.setFooterState(5);
                            loadData();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    private void loadData() {
        // initialPage is never reassigned, so it is always 1 here; pageIndex chooses the page.
        pageLoader.getActiveList(pageIndex, initialPage, className, new ResponseCallback() {
            @Override
            public void onSuccess(Object data) {
                handleSuccess((Pai24hActiveEntity)data);
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                canLoad = false;
                if (firstLoad)
                    statusView.showLoading(false);
            }

            @Override
            public void onError(Request request, Exception exception, int errorCode) {
                try {
                    if (firstLoad) {
                        statusView.showFailed(errorCode);
                        statusView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadData();
                            }
                        });
                    } else {
                        adapter.setFooterState(8);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Not an override: onSuccess casts the payload and forwards here, which runs the base
            // onSuccess before handleEntity.
            public void handleSuccess(Pai24hActiveEntity entity) {
                super.onSuccess(entity);
                handleEntity(entity);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                try {
                    // Set again on both success and failure, so reaching the end of the list can
                    // retry.
                    canLoad = true;
                    // The view binding's unbind sets this field to null, so a late response must
                    // check it.
                    if (swiperefreshlayout != null && swiperefreshlayout.isRefreshing()) {
                        swiperefreshlayout.setRefreshing(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void handleEntity(Pai24hActiveEntity entity) {
        // Only ret 0 is treated as data; any other value is shown like a failure, with ret passed
        // as the error code.
        switch (entity.getRet()) {
            case 0:
                if (firstLoad) {
                    statusView.dismissLoadingView();
                    firstLoad = false;
                }

                // Example: page 1 with 10 items clears the adapter, adds them and moves pageIndex
                // to 2; page 2 with 10 more appends and moves to 3; an empty page sets footer 7
                // and still increments, so the next scroll asks for the page after it.
                if (entity.getData().size() != 0) {
                    if (adapter == null) {
                        adapter = new Pai24hActiveAdapter(context,handler);
                    }
                    if (pageIndex == 1) {
                        adapter.clearData();
                        adapter.addData(entity.getData());
                        pageIndex++;
                    } else {
                        adapter.addData(entity.getData());
                        pageIndex++;
                    }
                    adapter.setFooterState(6);
                } else {
                    adapter.setFooterState(7);
                    pageIndex++;
                }
                break;
            default:
                // Same split as onError: a full-screen failure with a retry before the first
                // success, footer state 8 afterwards.
                if (firstLoad) {
                    statusView.showFailed(entity.getRet());
                    statusView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadData();
                        }
                    });
                } else {
                    adapter.setFooterState(8);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancels requests tagged with className before the fields below are nulled.
        RequestCanceller.cancel(className);

        // Pending 1204 messages are dropped first because handleMessage would call loadData after
        // pageLoader is null.
        handler.removeMessages(1204);
        handler = null;

        pageLoader = null;
        adapter = null;
        dataList = null;
        layoutManager = null;
        recyclerView.setAdapter(null);

        MyApplication.getBus().unregister(this);
    }

    // reloads the list when the adapter posts message 1204
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1204:
                    loadData();
                    adapter.setFooterState(5);
                    break;
            }
        }
    };

    /**
     * When the event asks for an update, the row at its position is replaced with its data without
     * reloading the list.
     */
    public void onEventMainThread(PaiUpdateEvent event) {
        LogUtils.d("onEventMainThread", "24 active: "+event.isNeedUpdate());
        if (event.isNeedUpdate())
            adapter.updateItem(event.getPosition(),event.getData());
    }

    @Override
    public void refreshOnReselect() {
        if (recyclerView != null) {
            // Jumping to 20 first keeps the smooth scroll short: from position 150 the list jumps
            // to 20 and animates only the last 20 rows.
            if (layoutManager.findFirstVisibleItemPosition() > 20)
                recyclerView.scrollToPosition(20);

            recyclerView.smoothScrollToPosition(0);

            // The spinner shows at once and the reload starts a second later; the task checks
            // adapter and pageLoader because onDestroy may have nulled them in that time.
            if (!swiperefreshlayout.isRefreshing()) {
                swiperefreshlayout.setRefreshing(true);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (adapter == null || pageLoader == null)
                            return;
                        adapter.setFooterState(5);
                        pageIndex = 1;
                        loadData();
                    }
                }, 1000);
            }
        }
    }
}
