/*
 * Shows a paged list of topics with pull-to-refresh. The first request is made by
 * setUserVisibleHint the first time the fragment becomes visible. Refresh reloads page 1, and the
 * scroll listener requests the next page when the list settles on its last item. hasNoMore keeps
 * page requests from overlapping: it starts true, is set true before each scroll-triggered request
 * and only becomes false after a non-empty page arrives. The adapter can also ask for the current
 * page again by sending message 1 to handler.
 */
package com.pelmevex.app74590.fragment.pai;

import android.os.Handler;
import android.os.Message;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.api.HttpRequest;
import com.pelmevex.app74590.callback.ResponseCallback;
import com.qianfanyun.base.BaseFragment;
import com.pelmevex.app74590.entity.pai.PaiNewTopicEntity;
import com.pelmevex.app74590.fragment.pai.adapter.PaiTopicAdapter;
import com.pelmevex.app74590.util.LogUtils;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

public class PaiNewTopicFragment extends BaseFragment {
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.pai_newtopic_toolbar)
    Toolbar toolbar;


    private boolean showToolbar = true;
    private HttpRequest<PaiNewTopicEntity> topicRequest;
    private PaiTopicAdapter adapter;
    private LinearLayoutManager layoutManager;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai_newtopic;
    }

    @Override
    protected void onInit() {
    initViews();
    }

    /**
     * Page sent by loadTopics; the scroll listener raises it and refresh resets it to 1.
     */
    private int page = 1;
    /**
     * 是否第一次加载数据
     */
    private boolean firstLoad = true;
    /**
     * While true, scrolling to the bottom requests nothing.
     */
    private boolean hasNoMore = true;
    private List<PaiNewTopicEntity.DataEntity> topics = new ArrayList<>();
    /**
     * Message 1 reloads the current page rather than the next one; other messages are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                //加载新的数据
                case 1:
                    loadTopics(page);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // firstLoad makes this load happen once, the first time the fragment is shown; later
        // visibility changes load nothing.
        if (isVisibleToUser && firstLoad) {
            firstLoad = false;
            loadTopics(page);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void initViews() {

        if (!showToolbar) {
            toolbar.setVisibility(View.GONE);
        }
        topicRequest = new HttpRequest<>();
        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadTopics(page);
            }
        });
        layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(false);
        recyclerView.setNestedScrollingEnabled(true);
        //滚动监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisiblePosition;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();

                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Example: with 21 adapter items, a stop with position 20 last visible requests
                // page plus 1. hasNoMore is set first, so further stops at the bottom do nothing
                // until that page arrives non-empty.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisiblePosition + 1) == adapter.getItemCount() && !hasNoMore) {
                    hasNoMore = true;
                    page++;
                    loadTopics(page);
                    LogUtils.d("onScrollStateChanged==》","到底啦");
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        adapter = new PaiTopicAdapter(getActivity(), topics, handler);
        recyclerView.setAdapter(adapter);
    }

    /**
     * pageNum only decides first-page handling. The request itself sends the page field, which
     * callers have already set to the same value.
     */
    private void loadTopics(final int pageNum) {
        if (topicRequest == null)
            topicRequest = new HttpRequest<>();

        topicRequest.getNewTopicList(page, new ResponseCallback<PaiNewTopicEntity>() {
            @Override
            public void onSuccess(PaiNewTopicEntity reply) {
                handleEntity(reply);
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                swiperefreshlayout.setRefreshing(false);
            }

            @Override
            public void onError(Request request, Exception e, int ret) {
                // A failed first page shows the failed view with a retry of the current page. A
                // failed later page only sets footer state 3, and hasNoMore stays true, so
                // scrolling does not request it again.
                if (pageNum == 1) {
                    mLoadingView.showFailed(ret);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadTopics(page);
                        }
                    });

                } else {
                    adapter.setFooterState(3);
                }
            }

            public void handleEntity(PaiNewTopicEntity reply) {
                super.onSuccess(reply);
                try {
                    mLoadingView.dismissLoadingView();
                    if(reply.getRet()==0) {
                        int size = reply.getData().size();
                        // Page 1 replaces the list, and an empty page 1 also shows the empty view.
                        if (pageNum == 1) {
                            adapter.clear();
                            if (size == 0) {
                                mLoadingView.showEmpty();
                            }
                        }

                        // Footer state 2 is set for an empty page and again for any page under 5
                        // entries. hasNoMore turns false for any non-empty page, so a page of 3
                        // entries gets footer state 2 yet still lets scrolling request the next
                        // page.
                        if (size > 0) {
                            hasNoMore = false;
                            adapter.setFooterState(1);
                        } else {
                            hasNoMore = true;
                            adapter.setFooterState(2);
                        }
                        // New entries are inserted after the adapter's current item count.
                        adapter.addData(reply.getData(), adapter.getItemCount());
                        if (size < 5) {
                            adapter.setFooterState(2);
                        }
                    }else{
                        adapter.setFooterState(3);
                        if (pageNum == 1) {
                            mLoadingView.showFailed(reply.getRet());
                            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadTopics(page);
                                }
                            });

                        }
                    }
                } catch (Exception e) {
                    // Exceptions thrown while handling the reply are only printed, leaving the
                    // list as it was.
                    e.printStackTrace();
                }


            }

        });

    }

    /**
     * Must be called before onInit to hide the toolbar, since initViews reads showToolbar only
     * once.
     */
    public void hideToolbar() {
        showToolbar = false;
    }


}
