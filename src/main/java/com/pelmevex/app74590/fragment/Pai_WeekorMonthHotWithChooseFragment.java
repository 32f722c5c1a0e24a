/*
 * Shows a list of hot items for either the week (0) or the month (1), with a choice row that
 * appears only when the "type" argument is 2. initModule reads that argument, wires the two choice
 * labels to show and makes the first choice: month for type 1, week for 0 or 2. show records the
 * choice, highlights the matching label and puts a fresh PaiFriendAdapter on the list whose loader
 * calls getHotList with that choice. refreshPage repeats the current choice, so initModule must
 * run first to set up the list.
 */
package com.pelmevex.app74590.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.api.HttpRequest;
import com.pelmevex.app74590.entity.pai.PaiRecommendEntity;
import com.pelmevex.app74590.fragment.pai.adapter.PaiFriendAdapter;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;
import com.qianfanyun.skinlibrary.bean.config.Module;

/**
 * The week's or the month's hot items (pai/hot), most liked and replied first; type 0 the week, 1 the
 * month, 2 the week with the choice of the two shown (the feed home's hot bar, the paihot tab). A row
 * opens the item.
 */
public class Pai_WeekorMonthHotWithChooseFragment extends BaseHomeFragment {
    private RecyclerView list;
    /**
     * The last choice passed to show (0 or 1); refreshPage reads it to rebuild the same list.
     */
    private int shown;

    /**
     * The arguments set here are required, because initModule reads "type" from getArguments()
     * without a null check.
     */
    public static Pai_WeekorMonthHotWithChooseFragment newInstance(int type, int from) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("from", from);
        Pai_WeekorMonthHotWithChooseFragment fragment = new Pai_WeekorMonthHotWithChooseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai_hot;
    }

    @Override
    public void initModule(Module module) {
        if (module != null) {
            setPageTitle(rootView.findViewById(R.id.tv_title), module.getTab_name());
        }
        list = rootView.findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        int type = getArguments().getInt("type");
        // Only type 2 makes the week/month row visible; types 0 and 1 keep one fixed period.
        rootView.findViewById(R.id.ll_choose).setVisibility(type == 2 ? android.view.View.VISIBLE : android.view.View.GONE);
        rootView.findViewById(R.id.tv_week).setOnClickListener(v -> show(0));
        rootView.findViewById(R.id.tv_month).setOnClickListener(v -> show(1));
        // Type 2 starts on the week, so only type 1 opens on the month.
        show(type == 1 ? 1 : 0);
    }

    private void show(int type) {
        // Each call replaces the adapter, so switching or refreshing drops the rows already loaded
        // and loads again from the adapter's loader.
        shown = type;
        ((TextView) rootView.findViewById(R.id.tv_week)).setTextColor(type == 0 ? 0xFFFD481F : 0xFF666666);
        ((TextView) rootView.findViewById(R.id.tv_month)).setTextColor(type == 1 ? 0xFFFD481F : 0xFF666666);
        list.setAdapter(new PaiFriendAdapter(getContext(), R.string.pai_newest_empty,
                callback -> new HttpRequest<PaiRecommendEntity>().getHotList(type, 1, callback)));
    }

    @Override
    public void loadLazyData() {
    }

    @Override
    public void onPageShown() {
    }

    @Override
    public void onPageHidden() {
    }

    @Override
    public void refreshPage() {
        // Rebuilds the adapter for the current choice, which reloads the list.
        show(shown);
    }
}
