package com.pelmevex.app74590.fragment.pai;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.qianfanyun.base.entity.event.LoginEvent;

import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.event.DynamicEvent;
import com.pelmevex.app74590.base.BaseListFragment;
import com.pelmevex.app74590.fragment.pai.adapter.PaiFriendAdapter;

/**
 * The list is set up in onInitialize with a PaiFriendAdapter, which loads the friends' items; a sign-in
 * (LoginEvent), the feed home's reload and refreshOnReselect load them again. initFragment and loadMore have no effect.
 */
public class PaiCustomFragment_Friend extends BaseListFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_paicustom_friend;
    }

    @Override
    public void initFragment() {

    }

    private void initRecyclerView() {
        // The list scrolls vertically in normal order, not reversed.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(manager);
        PaiFriendAdapter adapter = new PaiFriendAdapter(context);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onInitialize() {
        initRecyclerView();
        MyApplication.getBus().register(this);
    }

    @Override
    public void refreshOnReselect() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
            recyclerView.setAdapter(new PaiFriendAdapter(context));
        }
    }

    public void onEventMainThread(LoginEvent event) {
        refreshOnReselect();
    }

    /** The feed home started a reload (type 2: pulled, or 动态 tapped again): the friends' items load again too. */
    public void onEventMainThread(DynamicEvent event) {
        if (event.getType() == 2) {
            refreshOnReselect();
        }
    }

    @Override
    public void onDestroyView() {
        MyApplication.getBus().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void loadMore() {

    }

    @Override
    public View getContentView() {
        // Returns the bound view, which is null after unbinding.
        return recyclerView;
    }
}
