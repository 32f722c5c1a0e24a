/*
 * Shows a pull-to-refresh, paged module list for one tab, fetched from PaiService.getActiveList
 * with the page kept by QfPullRefreshRecycleView and the tab id from the arguments. Nothing runs
 * until lazyLoad, which registers on the app bus, builds the adapter and listeners, and starts the
 * first request. The list view owns paging: it supplies the page number, receives success, failure
 * and finish from each callback, and calls loadData again through its refresh-or-load-more
 * listener. scrollToTopAndRefresh resets that page and reloads after scrolling to the top.
 */
package com.pelmevex.app74590.fragment.pai;

import android.os.Bundle;
import android.os.Handler;

import butterknife.BindView;

import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.fragment.pai.adapter.Pai24hActiveAdapter;
import com.pelmevex.app74590.fragment.pai.adapter.PaiActiveDeletgateAdapter;
import com.pelmevex.app74590.wedgit.QfPullRefreshRecycleView;
import com.qianfanyun.base.base.fragment.BaseLazyFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.wangjing.utilslibrary.EventLogUtils;

import callback.HttpCallback;

import api.PaiService;

import event.AdapterRefreshEvent;

import retrofit2.Call;

import network.ApiClient;

public class PaiActiveFragment extends BaseLazyFragment {
    @BindView(R.id.recyclerView)
    QfPullRefreshRecycleView recyclerView;

    /**
     * Read from the tab_id argument in lazyLoad; 0 until then.
     */
    public int tabId = 0;
    public PaiActiveDeletgateAdapter delegateAdapter;
    public Pai24hActiveAdapter activeAdapter;

    /**
     * The tab id travels in the arguments bundle under tab_id, which lazyLoad reads back.
     */
    public static PaiActiveFragment newInstance(int id) {
        PaiActiveFragment fragment = new PaiActiveFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tab_id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void lazyLoad() {
        MyApplication.getBus().register(this);
        initViews();
        // getArguments() is used without a null check, so the fragment must come from newInstance;
        // tabId must be set before loadData because the request sends it.
        tabId = getArguments().getInt("tab_id");
        loadingContainer.showLoading(false);
        loadData();
    }

    private void loadData() {
        // Success passes the whole response to the list, which merges it with the current page;
        // onAfter tells the list the request is over.
        ApiClient.getInstance().create(PaiService.class).getActiveList(recyclerView.getmPage(), tabId).enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable throwable, int ret) {
                recyclerView.onLoadFailed(ret);
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> bean) {
                loadingContainer.dismissLoadingView();
                recyclerView.onLoadSuccess(bean);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> bean, int ret) {
                loadingContainer.dismissLoadingView();
                recyclerView.onLoadFailed(ret);
            }

            @Override
            public void onAfter() {
                recyclerView.onLoadFinished();
            }

        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai_active;
    }

    @Override
    public void init() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    private void initViews() {
        // A zero change duration makes item updates redraw in place without the change animation.
        if (recyclerView.getRecycleView().getItemAnimator() != null) {
            recyclerView.getRecycleView().getItemAnimator().setChangeDuration(0);
        }
        delegateAdapter = new PaiActiveDeletgateAdapter(getActivity(), recyclerView.getRecycleView().getRecycledViewPool(), recyclerView.getmLayoutManager());

        recyclerView.setDelegateAdapter(delegateAdapter);
        recyclerView.setOnRefreshOrLoadMoreListener(scrollEnd -> {
            loadData();
        });
        recyclerView.setLoadingView(loadingContainer);
    }


    public void onEventMainThread(AdapterRefreshEvent event) {
        EventLogUtils.e("onEventMainThread", "24 active: " + event.isNeedRefresh());
        if (event.isNeedRefresh()) {
            activeAdapter.updateItem(event.getType(), event.getPosition());
        }
    }

    @Override
    public void scrollToTopAndRefresh() {
        if (recyclerView != null) {
            // Jumping to position 20 first keeps the smooth scroll short: from item 150 the list
            // snaps to 20 and then animates 20 items back to 0.
            if (recyclerView.getmLayoutManager().findFirstVisibleItemPosition() > 20) {
                recyclerView.getRecycleView().scrollToPosition(20);
            }
            recyclerView.getRecycleView().smoothScrollToPosition(0);
            recyclerView.setRefreshing(true);
            // The reload waits 1000 ms while the list shows its refreshing state, then restarts
            // paging from the first page.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //下拉刷新 数据
                    if (activeAdapter != null) {
                        activeAdapter.setFooterState(5);
                    }
                    PaiActiveFragment.this.recyclerView.resetPage();
                    loadData();
                }
            }, 1000);
        }
    }

}
