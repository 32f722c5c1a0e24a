package com.pelmevex.app74590.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.wedgit.LoadingView;

/**
 * A pull-to-refresh list: a refresh layout around a RecyclerView. As a paged module list
 * (setDelegateAdapter) it keeps the page to ask for: a page's modules are added to the delegate
 * adapter (page 1 replaces them), then the page moves on; pulling asks again from page 1, reaching
 * the end asks the next page. With no listener to ask, it doesn't pull (a pull then goes to a
 * refresh layout around it).
 */
public class QfPullRefreshRecycleView extends FrameLayout {

    private final QFSwipeRefreshLayout refreshLayout;
    private final RecyclerView recyclerView;
    private VirtualLayoutManager mLayoutManager;
    private BaseQfDelegateAdapter delegateAdapter;
    private OnRefreshOrLoadMoreListener listener;
    private LoadingView loadingView;
    private int mPage = 1;
    private boolean loading;
    private boolean noMore;

    public QfPullRefreshRecycleView(Context context) {
        this(context, null);
    }

    public QfPullRefreshRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshLayout = new QFSwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        refreshLayout.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        refreshLayout.setEnabled(false);
        refreshLayout.setOnRefreshListener(() -> {
            if (loading) {
                refreshLayout.setRefreshing(false);
                return;
            }
            resetPage();
            load(false);
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !view.canScrollVertically(1)) {
                    load(true);
                }
            }
        });
    }

    public RecyclerView getRecycleView() {
        return recyclerView;
    }

    public void setRefreshing(boolean refreshing) {
        refreshLayout.setRefreshing(refreshing);
    }

    /** The vlayout manager of the module list (made on first use). */
    public VirtualLayoutManager getmLayoutManager() {
        if (mLayoutManager == null) {
            mLayoutManager = new VirtualLayoutManager(getContext());
            recyclerView.setLayoutManager(mLayoutManager);
        }
        return mLayoutManager;
    }

    public void setDelegateAdapter(BaseQfDelegateAdapter adapter) {
        delegateAdapter = adapter;
        getmLayoutManager();
        recyclerView.setAdapter(adapter);
    }

    public void setOnRefreshOrLoadMoreListener(OnRefreshOrLoadMoreListener listener) {
        this.listener = listener;
        refreshLayout.setEnabled(listener != null);
    }

    /** The panel that shows a failed first page. */
    public void setLoadingView(LoadingView loadingView) {
        this.loadingView = loadingView;
    }

    /** The page the next request asks for (from 1). */
    public int getmPage() {
        return mPage;
    }

    public void resetPage() {
        mPage = 1;
        noMore = false;
    }

    private void load(boolean scrollEnd) {
        if (listener != null && !loading && !(scrollEnd && noMore)) {
            loading = true;
            listener.onRefreshOrLoadMore(scrollEnd);
        }
    }

    /** A page came: its modules shown (page 1 replacing the list), the next page asked next. */
    public void onLoadSuccess(BaseEntity<ModuleDataEntity.DataEntity> entity) {
        if (delegateAdapter == null) {
            return;
        }
        if (mPage == 1) {
            delegateAdapter.getAdapters().clear();
        }
        ModuleDataEntity.DataEntity data = entity.getData();
        int added = 0;
        if (data != null && data.getFeed() != null) {
            for (ModuleItemEntity item : data.getFeed()) {
                delegateAdapter.addSingleData(item);
                added++;
            }
        }
        noMore = added == 0;
        delegateAdapter.setQfAdapters(delegateAdapter.getAdapters());
        mPage++;
    }

    /** A page failed (ret): a failed first page shows the failure panel. */
    public void onLoadFailed(int ret) {
        if (mPage == 1 && loadingView != null) {
            loadingView.showFailed(ret);
        }
    }

    /** The request ended, either way. */
    public void onLoadFinished() {
        loading = false;
        refreshLayout.setRefreshing(false);
    }

    /** Asked to load: scrollEnd for the next page, else again from the page set. */
    public interface OnRefreshOrLoadMoreListener {
        void onRefreshOrLoadMore(boolean scrollEnd);
    }
}
