package com.pelmevex.app74590.fragment.pai;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.fragment.PaiFragment;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;
import com.qianfanyun.skinlibrary.bean.config.Module;

/**
 * The main screen's "make_friend" tab: it holds the feed home (PaiFragment: its entries, the
 * newest and the friends' items, the publish choice); tapping the tab again is the feed home's
 * main-tab reselect.
 */
public class PaiFriendFragment extends BaseHomeFragment {
    private PaiFragment paiFragment;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai_friend;
    }

    @Override
    public void initModule(Module module) {
        paiFragment = (PaiFragment) getChildFragmentManager().findFragmentById(R.id.fl_pai_home);
        if (paiFragment == null) {
            paiFragment = new PaiFragment();
            getChildFragmentManager().beginTransaction().replace(R.id.fl_pai_home, paiFragment).commitNowAllowingStateLoss();
        }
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
        if (paiFragment != null) {
            paiFragment.onMainTabReselected();
        }
    }
}
