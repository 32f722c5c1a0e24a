/*
 * Shows a paged list of forum plates, sorted by an order key that comes from the fragment
 * arguments and defaults to "hits". initData registers on the application bus, builds the list and
 * requests page 1. When scrolling stops on the last item, the shared page counter goes up and the
 * next page is requested. Each request's callbacks work from the page it was sent with, so page 1
 * replaces the adapter contents and later pages append. A message with what == 1 on the handler,
 * or a ReloadEvent whose order matches this fragment's, restarts loading at page 1.
 */
package com.pelmevex.app74590.fragment.forum;

import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.Toast;

import butterknife.BindView;

import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.api.ForumPublishClient;
import com.pelmevex.app74590.base.BaseFragment3;
import com.pelmevex.app74590.callback.ResponseCallback;
import com.pelmevex.app74590.event.forum.ReloadEvent;
import com.pelmevex.app74590.entity.forum.ResultForumPlateEntity;
import com.pelmevex.app74590.fragment.adapter.ForumHomePlateAdapter;
import com.pelmevex.app74590.util.LogUtils;
import com.pelmevex.app74590.util.StringUtils;
import com.squareup.okhttp.Request;

/**
 * 社区板块页面，用于展示社区首页中 板块列表
 */
public class ForumLatestReplyFragment extends BaseFragment3 {

    /**
     * Filled in by ForumLatestReplyFragment_ViewBinding from R.id.rv_content and set back to null
     * by its unbind, which is why canScrollUp and onEvent check it for null.
     */
    @BindView(R.id.rv_content)
    RecyclerView rv_content;

    private LinearLayoutManager layoutManager;
    private ForumHomePlateAdapter adapter;

    /**
     * Page of the latest request. The scroll listener raises it, reloads reset it to 1, and
     * onError steps it back when a later page fails.
     */
    private int page = 1;

    private ForumPublishClient<ResultForumPlateEntity> requester;
    /**
     * Sent with every request and compared with ReloadEvent.getOrder() to decide whether an event
     * is meant for this fragment.
     */
    private String selectOrder;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_content;
    }

    @Override
    public void onLazyLoad() {
    }

    @Override
    protected void initData() {
        // The check stops a repeated initData from registering twice; onDestroy unregisters.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }

        if (getArguments()!=null){
            selectOrder = getArguments().getString("SELECT_ORDER");
        }

        // A missing or empty argument falls back to "hits", so selectOrder is set before onEvent
        // calls equals on it.
        if (StringUtils.isEmpty(selectOrder)){
            selectOrder = "hits";
        }

        // The requester and adapter must both exist before loadData runs, because its callbacks
        // write into the adapter.
        requester = new ForumPublishClient<>();
        initRecyclerView();
        //请求
        loadData();
        setupScrollListener();
    }

    private void initRecyclerView(){

        // The adapter gets handler; a message with what == 1 sent to it restarts loading from page
        // 1.
        adapter = new ForumHomePlateAdapter(getActivity(), handler);
        rv_content.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rv_content.setLayoutManager(layoutManager);
        rv_content.setItemAnimator(new DefaultItemAnimator());
        rv_content.setNestedScrollingEnabled(false);
    }

    private void setupScrollListener(){
        rv_content.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Refreshed on every scroll movement, so that when scrolling settles the listener
            // knows which item is last on screen.
            private int lastVisiblePosition;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Runs each time scrolling stops, whether or not a load follows.
                    loadingView.dismiss();
                    LogUtils.d("ForumFragment", "hideSearchBarScrollStateChanged");
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Example: with 20 items (positions 0 to 19), a last visible position of 19
                    // gives 19 + 1 == 20, so page goes from 1 to 2 and page 2 is requested.
                    if (lastVisiblePosition + 1 == adapter.getItemCount()) {
                        page++;
                        //触发加载更多事件
                        loadData();
                    }
                }
            }
        });
    }

    /**
     * Sends page and selectOrder. onBefore sets footer state 1. A ret of 0 fills the adapter and
     * picks the footer from the row count, while any other ret or an error sets footer state 3.
     */
    private void loadData(){
        // The callbacks use the page value that was sent with this request.
        final int requestPage = page;
        requester.requestForumPlates(requestPage, selectOrder, new ResponseCallback<ResultForumPlateEntity>() {

            @Override
            public void onSuccess(ResultForumPlateEntity entity) {
                super.onSuccess(entity);
                try {
                    // A ret of 0 counts as success; any other ret leaves the rows already shown in
                    // place.
                    if(entity.getRet() == 0){
                        int dataSize = entity.getData().size();

                        // Only the first page clears, so a reload replaces the list while later
                        // pages append to it.
                        if(requestPage == 1){
                            adapter.clear();
                        }

                        adapter.addData(entity.getData());
                        updateLoadState(dataSize);

                        if (loadingView != null && loadingView.isShowing()) {
                            loadingView.dismiss();
                        }
                    } else {
                        adapter.setFooterState(3);
                        loadingView.dismiss();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                try{
                    adapter.setFooterState(1);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onError(Request request, Exception e, int code) {
                // Steps back only if no newer request has moved page. Example: page 3 fails while
                // page is still 3, so page becomes 2 and the next scroll to the end asks for page
                // 3 again. A failed page 1 leaves page at 1.
                if (requestPage > 1 && page == requestPage) {
                    page--;
                }
                try{
                    String error = getString(R.string.http_request_failed);
                    Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
                    adapter.setFooterState(3);
                    loadingView.dismiss();
                }catch (Exception e2){
                    e2.printStackTrace();
                }
            }
        });
    }

    /**
     * Direction -1 asks whether the list can still move toward its top. The result is false when
     * the view is unbound or the check throws.
     */
    public boolean canScrollUp(){
        boolean canScrollUp = false;
        try{
            if(rv_content!=null){
                canScrollUp = rv_content.canScrollVertically(-1);
            }
        }catch (Exception e){

        }
        return canScrollUp;
    }

    /**
     * Ten or more rows set footer state 4, and 0 to 9 rows set footer state 2. For example, a page
     * of 7 gives state 2.
     */
    private void updateLoadState(int dataSize) {
        if (dataSize >= 10) {
            adapter.setFooterState(4);
        } else if (dataSize >= 0 && dataSize < 10) {
            adapter.setFooterState(2);
        }
    }

    /**
     * dispatchMessage first runs the normal handling, then resets to page 1 and reloads for what
     * == 1.
     */
    private Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);

            if (msg.what == 1) {
                page = 1;
                loadData();
            }
        }
    };

    /**
     * Events for another order are ignored. Without scroll-to-top the list reloads at once.
     * Otherwise it jumps back to the top, and after a 1000 ms delay it resets page, calls
     * prepareRefresh and reloads.
     */
    public void onEvent(ReloadEvent event) {
        if(selectOrder.equals(event.getOrder())){
            if (!event.isScrollToTop()) {
                page = 1;
                loadData();
            } else {
                if(rv_content!=null){
                    // When far down the list, it first jumps to 20 and then to 0. Example: first
                    // visible item 150 goes to 20, then to 0.
                    if (layoutManager.findFirstVisibleItemPosition() > 20) {
                        rv_content.scrollToPosition(20);
                    }
                    rv_content.scrollToPosition(0);

                    // The Handler is made without a Looper argument, so the delayed reload runs on
                    // the looper of the thread handling the event.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            page = 1;
                            // 开始加载数据
                            adapter.prepareRefresh();
                            loadData();
                        }
                    }, 1000);
                }
            }
        }
    }

    @Override
	public void onDestroy() {
		super.onDestroy();
        // Pairs with the register in initData.
        MyApplication.getBus().unregister(this);
	}

}
