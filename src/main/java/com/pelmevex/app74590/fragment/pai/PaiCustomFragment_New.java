/*
 * Displays a vertical RecyclerView whose rows come from PaiCustomFragment_New_Adapter; init
 * attaches a LinearLayoutManager and that adapter once the layout is bound. The list is handed to
 * BaseScrollHomeFragment through getScrollView.
 */
package com.pelmevex.app74590.fragment.pai;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.fragment.pai.adapter.PaiCustomFragment_New_Adapter;
import com.qianfanyun.base.base.fragment.BaseScrollHomeFragment;

public class PaiCustomFragment_New extends BaseScrollHomeFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Supplies an empty arguments bundle; nothing in the fragment reads from it.
     */
    public static PaiCustomFragment_New newInstance() {
        PaiCustomFragment_New fragment = new PaiCustomFragment_New();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void clearData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_paicustom_new;
    }

    @Override
    public void init() {
        initRecyclerView();
    }

    @Override
    public void reloadData() {

    }

    @Override
    public void scrollToTopAndRefresh() {

    }

    @Override
    public View getScrollView() {
        // Returns the bound list field, which is null before binding.
        return recyclerView;
    }

    private void initRecyclerView() {
        // Vertical and not reversed, so the first adapter position sits at the top.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);

        PaiCustomFragment_New_Adapter adapter = new PaiCustomFragment_New_Adapter(context);
        recyclerView.setAdapter(adapter);
    }

}
