package com.pelmevex.app74590.fragment.home;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app74590.R;
import com.qianfanyun.base.BaseFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.BindView;

/**
 * The home page's frame in its plainest form: a pull-to-refresh layout around the home list, as its
 * Butter Knife binding names them.
 */
public class HomeMainFragment extends BaseFragment {

    @BindView(R.id.swiperefreshlayout)
    SmartRefreshLayout swipeRefreshLayout;
    @BindView(R.id.home_recyclerview)
    RecyclerView home_recyclerview;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_main;
    }
}
