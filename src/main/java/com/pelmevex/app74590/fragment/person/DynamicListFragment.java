/*
 * Shows a user's dynamics in a ListView backed by DynamicListAdapter, with a white placeholder
 * header above the rows. onCreate reads position and uid from the arguments, and initView builds
 * the list. The scroll listener and the adapter's load-more callback both lead to loadData, which
 * recomputes the per-source tid cursors from the adapter's rows and clears loading. Each scroll
 * event is also forwarded, tagged with this fragment's position, to listScrollCallback when one is
 * set.
 */
package com.pelmevex.app74590.fragment.person;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import butterknife.BindView;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.entity.my.ResultUserDynamicEntity;
import com.pelmevex.app74590.base.BaseListFragment;
import com.pelmevex.app74590.fragment.adapter.DynamicListAdapter;
import com.pelmevex.app74590.util.LogUtils;

import java.util.List;

public class DynamicListFragment extends BaseListFragment {


    private DynamicListAdapter adapter;
    private int position;
    private String uid;
    /**
     * Starts at 0; the scroll listener increments it before each loadData, and only page 1 resets
     * the cursors.
     */
    private int page;
    /**
     * Tid of the last adapter row for source 1 and source 0, found by loadData.
     */
    private long sourceOneTid;
    private long sourceZeroTid;
    private boolean loading;
    @BindView(R.id.listView)
    ListView mListView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            position = getArguments().getInt("position");
            uid = getArguments().getString("uid");
            LogUtils.logWithTag("DynamicFragmentOnCreate","mPosition===>"+position+"\nuid==>"+uid);
        }
    }

    @Override
    protected void initView() {
        //有header view需要加上占位View
        View header=LayoutInflater.from(getActivity()).inflate(R.layout.view_header_placeholder,mListView,false);
        header.setBackgroundColor(Color.WHITE);
        // The header takes list position 0, so the last list position equals adapter.getCount() at
        // the end of the rows.
        mListView.addHeaderView(header);
        adapter = new DynamicListAdapter(context);
        mListView.setOnScrollListener(new ScrollListener());
        mListView.setAdapter(adapter);
        registerLoadMoreListener();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_dynamiclist;
    }

    private void registerLoadMoreListener() {
        adapter.setOnLoadMoreListener(new DynamicListAdapter.DynamicListLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadData();
            }
        });
    }

    @Override
    public void onListScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int position) {

    }

    public void loadData() {
        //uid 需要根据实体中去取 <= 哪个帖子id
        if(page!=1){
            List<ResultUserDynamicEntity.UserDynamicEntity> data = adapter.getData();
            boolean isDetectZero = false;
            boolean isDetectOne = false;
            for(int index=data.size()-1;index>-1;index--){
                ResultUserDynamicEntity.UserDynamicEntity entity= data.get(index);
                if(entity.getSource()==0&&isDetectZero==false) {
                    sourceZeroTid = entity.getTid();
                    isDetectZero = true;
                }
                if(entity.getSource()==1&&isDetectOne==false){
                    sourceOneTid=entity.getTid();
                    isDetectOne=true;
                }
                if(isDetectZero&&isDetectOne){
                    break;
                }
            }
        }else{
            sourceZeroTid=0;
            sourceOneTid=0;
        }
        LogUtils.logWithTag("requestUserDynamicData","uid===>"+uid);
        // Clearing loading lets the next idle at the end of the list trigger another load.
        loading = false;
    }


    public class ScrollListener implements AbsListView.OnScrollListener {

        private int lastVisibleItem;

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            int count = adapter.getCount();
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                    && lastVisibleItem == count && !loading) {
                loading = true;
                page++;
                adapter.setFooterState(1);
                loadData();
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {
            if(listScrollCallback!=null){
                // Passing position identifies which list the scroll came from.
                listScrollCallback.onListScroll(view, firstVisibleItem, visibleItemCount, totalItemCount, position);
            }
            lastVisibleItem = view.getLastVisiblePosition();
        }
    }

}
