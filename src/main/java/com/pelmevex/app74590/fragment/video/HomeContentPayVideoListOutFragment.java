/*
 * Shows the video tab as a pull-to-refresh list of modules built by the server. initModule sets up
 * the list with a VirtualLayoutManager and an InfoFlowDelegateAdapter, and loadLazyData, each pull
 * and each load-more all call refreshPage. refreshPage fetches the module data through VideoApi
 * and, on success, replaces the adapter's contents with it; onAfter ends the list's loading state.
 * Both callbacks check their field for null, so a response that arrives before initModule has run
 * changes nothing.
 */
package com.pelmevex.app74590.fragment.video;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.pelmevex.app74590.wedgit.QfPullRefreshRecycleView;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.skinlibrary.bean.config.Module;

import api.VideoApi;
import callback.HttpCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * The video tab of the main screen: the server's video modules (the paid-video block, the grid, the
 * recommended videos) in an info-flow list; a video opens its page.
 */
public class HomeContentPayVideoListOutFragment extends BaseHomeFragment {
    private InfoFlowDelegateAdapter adapter;
    private QfPullRefreshRecycleView pullList;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_list;
    }

    @Override
    public void initModule(Module module) {
        pullList = rootView.findViewById(R.id.rv_list);
        // the tab is one page: a pull, or reaching its end, asks for it again
        pullList.setOnRefreshOrLoadMoreListener(scrollEnd -> refreshPage());
        RecyclerView recyclerView = pullList.getRecycleView();
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter gets the list's recycled view pool and the same layout manager that the list
        // uses, so its modules are laid out by that manager.
        adapter = new InfoFlowDelegateAdapter(mContext, recyclerView.getRecycledViewPool(), layoutManager);
        // No footer, since each refresh replaces the whole list and never adds to it.
        adapter.setShowFoot(false);
        recyclerView.setAdapter(adapter);
    }

    public InfoFlowDelegateAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void loadLazyData() {
        refreshPage();
    }

    @Override
    public void onPageShown() {
    }

    @Override
    public void onPageHidden() {
    }

    @Override
    public void refreshPage() {
        // Each call sends its own request. When two requests overlap, each success replaces the
        // data, so the one that returns last is what shows.
        ApiClient.getInstance().create(VideoApi.class).getVideoList().enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> response) {
                if (adapter != null) {
                    adapter.setData(response.getData());
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> response, int ret) {
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable e, int code) {
            }

            @Override
            public void onAfter() {
                // onLoadFinished stops the indicator that a pull or a load-more started.
                if (pullList != null) {
                    pullList.onLoadFinished();
                }
            }
        });
    }
}
