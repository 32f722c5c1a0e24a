package com.pelmevex.app74590.fragment.pai;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.base.BaseListFragment;
import com.pelmevex.app74590.fragment.pai.adapter.PaiFriendAdapter;

/**
 * The list is set up in onInitialize with a PaiFriendAdapter. initFragment, loadMore and
 * refreshOnReselect have no effect.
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
    }

    @Override
    public void refreshOnReselect() {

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
